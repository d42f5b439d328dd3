package ch.melletra.I04_05s08.GUI;

import javax.swing.JPanel;

/**
 * This class is a generic model of the bar to use for differents files.
 * This class extends JPanel.
 */
public abstract class ToolBar extends JPanel {}
