package com.pridarel.j2textprinter;

import javax.swing.JTextPane;

/**
 * A JTextPane that never takes part in focus traversal.
 *
 */
class J2TextPrinter$NonFocusTraversableJTextPane extends JTextPane {
private final J2TextPrinter printer;
J2TextPrinter$NonFocusTraversableJTextPane(J2TextPrinter printer) {
	super();
	this.printer = printer;
	}
public boolean isFocusTraversable() { return(false); }
}
