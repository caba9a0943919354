/*
 * Forwards each action event to the preview dialog's printPressed, which hides the dialog and then
 * prints its pageable.
 */
package com.pridarel.j2textprinter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class J2TextPrinter$1 implements ActionListener {
	private final J2TextPrinter$PrintPreviewDialog dialog;
	J2TextPrinter$1(J2TextPrinter$PrintPreviewDialog printpreviewdialog) {
		dialog = printpreviewdialog;
	}
	public void actionPerformed(ActionEvent actionevent) { dialog.printPressed(); }
}
