/*
 * A scroll pane whose preferred size is the page display panel's preferred size plus that panel's
 * margin on each side. It caches the last panel size so that an unchanged page keeps the scroll
 * pane's current size.
 */
package com.pridarel.j2textprinter;

import java.awt.Dimension;

import javax.swing.JScrollPane;

class J2TextPrinter$PrintPreviewDialog$MyJScrollPane extends JScrollPane {
	private final J2TextPrinter$PrintPreviewDialog dialog;
	Dimension cachedSize;
J2TextPrinter$PrintPreviewDialog$MyJScrollPane(J2TextPrinter$PrintPreviewDialog printpreviewdialog) {
	super();
	dialog = printpreviewdialog;
	cachedSize = null;
	}
public Dimension getPreferredSize() {
	boolean z = J2TextPrinter$PrintPreviewDialog.dialogFlag;
	Dimension size = cachedSize;
	if (!z && size == null)
		cachedSize = dialog.pageDisplayPanel.getPreferredSize();
	else {
		if (!z) {
			size = dialog.pageDisplayPanel.getPreferredSize();
			// Unchanged page size: keep the current size.
			if (cachedSize.equals(size))
				return(getSize());
			}
		cachedSize = size;
		}
	// For example, a cached 612x792 with a margin of 5 gives 622x802.
	return(new Dimension(cachedSize.width + 2 * (dialog.pageDisplayPanel.margin),
						 cachedSize.height + 2 * (dialog.pageDisplayPanel.margin))); }
}
