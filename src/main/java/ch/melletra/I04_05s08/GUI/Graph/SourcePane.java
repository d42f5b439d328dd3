package ch.melletra.I04_05s08.GUI.Graph;

import javax.swing.JTextPane;

/**
 * Souce panel used to print html code to the user
 * 
 *
 */
public class SourcePane extends JTextPane
{
	
	/**
	 * Default constructor
	 */
	public SourcePane()
	{
		// The HTML content type makes the pane render the generated markup instead of showing it
		// as text.
		this.setContentType("text/html; charset=UTF-8");
		
	}
	
	/**
	 * Renders xml source text to pretty html.
	 */
	public void setText(String text)
	{
		
		// Order matters. Tags first get brace placeholders, so the quote rules do not touch the
		// inserted markup. The quote added after "=" is skipped by the lookbehind. Braces become
		// real tags last. For example, <a b="c"> becomes <tt>&lt;a
		// b="<strong>c</strong>"&gt;</tt>.
		String[][] replacements
		   = { {"<",    "{{tt}}&lt;"},
			   {">",    "&gt;{{/tt}}"}, 
               {"=\"",  "=\"{{strong}}"}, 
               {"(?<!=)\"", "{{/strong}}\""}, 
               {"\\{\\{", "<"}, 
               {"}}", ">"} };

		for(int i = 0; i < replacements.length; i++)
		{
			text = text.replaceAll(replacements[i][0], replacements[i][1]);
		}
		
		text = new StringBuffer()
			.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\"")
			.append("\n\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\"> ")
			.append("\n<html> \n<head>")
			.append("\n<title>Source code</title>")
			.append("\n<style type=\"text/css\"> ")
			.append("\nbody{font-family:monospace;font-size:10pt;} ")
			.append("\ntt{color:#003399;} ")
			.append("\n</style>")
			.append("\n</head>")
			.append("\n<body><pre>")
			.append(text)
			.append("</pre></body></html>")
			.toString();
		
		super.setText(text);
		
	}

}
