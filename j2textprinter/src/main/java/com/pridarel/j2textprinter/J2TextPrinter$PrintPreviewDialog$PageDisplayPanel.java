/*
 * Paints the preview dialog's current page image inside a one-pixel frame. The panel is sized to
 * the page format times the printer's preview scale, plus a fixed margin. Every size method
 * derives from computePageSize, which reads the dialog's pageable and currentPage, so both must be
 * set before layout or painting.
 */
package com.pridarel.j2textprinter;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;

import javax.swing.JDialog;
import javax.swing.JPanel;

class J2TextPrinter$PrintPreviewDialog$PageDisplayPanel extends JPanel {
	private final J2TextPrinter$PrintPreviewDialog dialog;
	int margin;
	JDialog parentDialog;
J2TextPrinter$PrintPreviewDialog$PageDisplayPanel(J2TextPrinter$PrintPreviewDialog printpreviewdialog, JDialog jdialog) {
	super();
	this.dialog = printpreviewdialog;
	margin = 5;
	parentDialog = jdialog;
	}
private Dimension computePageSize() {
	PageFormat format = (PageFormat)J2TextPrinter.getPageFormatOf(J2TextPrinter$PrintPreviewDialog.getPrinter(dialog)).clone();
	int dx = (int)format.getWidth();
	int dy = (int)format.getHeight();
	// Non-portrait pages swap width and height before scaling; for example, 612x792 becomes
	// 792x612.
	if (dialog.pageable.getPageFormat(dialog.currentPage - 1).getOrientation() != PageFormat.PORTRAIT) {
		int temp = dx;
		dx = dy;
		dy = temp; }
	return(new Dimension((int)(dx * J2TextPrinter.getPrintPreviewScaleOf(J2TextPrinter$PrintPreviewDialog.getPrinter(dialog))), 
			(int)(dy * J2TextPrinter.getPrintPreviewScaleOf(J2TextPrinter$PrintPreviewDialog.getPrinter(dialog))))); }
/**
 * Static accessor that lets the dialog size its page image without the margin.
 */
static Dimension getPageSize(J2TextPrinter$PrintPreviewDialog$PageDisplayPanel pagedisplaypanel) { return(pagedisplaypanel.computePageSize()); }
/**
 * Minimum, maximum and preferred sizes all match, so layouts hold the panel at exactly the page
 * size plus the margins.
 */
public Dimension getMaximumSize() { return getPreferredSize(); }
public Dimension getMinimumSize() { return getPreferredSize(); }
public Dimension getPreferredSize() {
    Dimension pagedim = computePageSize();
	return(new Dimension(pagedim.width + 2 * margin, pagedim.height + 2 * margin)); }
public void paint(Graphics g) {
	boolean z = J2TextPrinter$PrintPreviewDialog.dialogFlag;
	
	// The wait cursor covers the whole parent dialog while painting and is reset to the default
	// cursor afterwards.
	parentDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    Graphics2D g2d = (Graphics2D)g;
    g2d.setColor(this.getBackground());
    Dimension d = this.getSize();
    g2d.fillRect(0, 0, d.width, d.height);
    g2d.setColor(this.getForeground());
    Dimension pref = this.getPreferredSize();
    // Centers the page when the panel is larger than its preferred size; the frame rectangle sits
    // one pixel outside the image on each side.
    int x = margin + (d.width - pref.width) / 2;
    int y = margin + (d.height - pref.height) / 2;
    d = computePageSize();
    g2d.drawRect(x - 1, y - 1, d.width + 2, d.height + 2);
	g2d.drawImage(dialog.pageImage, x, y, this);
	
	parentDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	J2TextPrinter.controlFlag = z ? ! J2TextPrinter.controlFlag : J2TextPrinter.controlFlag;
   }	
}
