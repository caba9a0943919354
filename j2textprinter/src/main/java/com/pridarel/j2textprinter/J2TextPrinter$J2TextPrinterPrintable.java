/*
 * Renders one page of the printer's content onto a printer or preview Graphics. It clears the page
 * to white, moves the origin past the margins, and draws the header and footer. It then scales,
 * centers and clips the body before asking the preview pane to print itself into that context. The
 * Graphics2D is stored on the printer first, so the static header, footer and geometry helpers
 * draw through the same transformed context. The body slice drawn is always startPage from the
 * constructor, while the index passed to print only supplies the page number for the header,
 * footer and progress events.
 */
package com.pridarel.j2textprinter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * This is used as the Printable in J2TextPrinter.
 *
 */
class J2TextPrinter$J2TextPrinterPrintable implements Printable {
	private final J2TextPrinter printer;
	int startPage;
	int printCount;
	/**
	 * Starts at -1 so the first print call always counts as a new page, since the print system may
	 * call print more than once for the same index.
	 */
	int lastPrintedPage;
J2TextPrinter$J2TextPrinterPrintable(J2TextPrinter printer, int pageIndex) {
	super();
	this.printer = printer;
	printCount = 0;
	lastPrintedPage = -1;
	startPage = pageIndex;
	}
public int print(Graphics g, PageFormat pf, int i) throws PrinterException {
	boolean z = J2TextPrinter$PrintPreviewDialog.dialogFlag;		
	J2TextPrinter.setGraphics2DOf(printer, (Graphics2D)g);
	J2TextPrinter.getGraphics2DOf(printer).setColor(Color.white);
	J2TextPrinter.getGraphics2DOf(printer).fillRect(0, 0, (int)pf.getWidth(), (int)pf.getHeight());
	J2TextPrinter.getGraphics2DOf(printer).setColor(Color.black);
	
	int npages = printer.getNumberOfPages();
	if (z)
		return(startPage);
	// An out-of-range startPage clears the printer's date and reports no such page, which ends the
	// job.
	if ((startPage < 0) || (startPage >= npages)) {
		J2TextPrinter.setDateOf(printer, null);
		return(Printable.NO_SUCH_PAGE);
		}
	// Fires the property change once per page index, storing the 1-based page number first so
	// listeners can read it during the event.
	if (i!=lastPrintedPage) {
		lastPrintedPage = i; 
		
		J2TextPrinter.setPageBeingPrintedOf(printer, i+1);	
		J2TextPrinter.getPropertyChangeSupportOf(printer).firePropertyChange(decodeString(""), null, null);
		}

	// The larger of the device's unprintable inset and the configured margin wins; for example, an
	// 18-point inset and a 36-point margin give 36.
	double unprintableTop = Math.max(J2TextPrinter.getUnprintableTopPointsOf(printer),
			J2TextPrinter.getTopMarginPointsOf(printer));
	double unprintableLeft = Math.max(J2TextPrinter.getUnprintableLeftPointsOf(printer),
			J2TextPrinter.getLeftMarginPointsOf(printer));

	boolean pac = printer.isPrintableAreaCoordinates();
	// In printable-area coordinates the top inset is taken back off the offset. In portrait the
	// left inset is taken off as well; otherwise the right inset is added.
	if (z||pac) {
		unprintableTop -= J2TextPrinter.getUnprintableTopPointsOf(printer);
		if (z||printer.getOrientation() == PageFormat.PORTRAIT) {
			unprintableLeft -= J2TextPrinter.getUnprintableLeftPointsOf(printer);
			if (z) unprintableLeft += J2TextPrinter.getUnprintableRightPointsOf(printer); }
		else {
			unprintableLeft += J2TextPrinter.getUnprintableRightPointsOf(printer); }
		}
		
	J2TextPrinter.getGraphics2DOf(printer).translate(unprintableLeft, unprintableTop);
	
	J2TextPrinter.getGraphics2DOf(printer).setColor(Color.black);
	J2TextPrinter.drawHeaderFor(printer, i+1);

	J2TextPrinter.drawFooterFor(printer, i+1);
	
	// Moves down from the header area to the body top, subtracting unprintableTop because the
	// context is already translated by that amount.
	double yTranslate = J2TextPrinter.getBodyTopOf(printer) - unprintableTop;
	J2TextPrinter.getGraphics2DOf(printer).translate(0, yTranslate);

	if (z||printer.isPrintableAreaCoordinates()) 
		J2TextPrinter.getGraphics2DOf(printer).translate(0, -J2TextPrinter.getUnprintableTopPointsOf(printer));
	
	J2TextPrinter.getGraphics2DOf(printer).scale(
			J2TextPrinter.getScaleValueOf(printer), 
			J2TextPrinter.getScaleValueOf(printer));
	
	// The returned Point packs this page's vertical extent in the content, with x as the start Y
	// and y as the end Y.
	Point pagePoints = J2TextPrinter.getPageOriginOf(printer, startPage);
	int startY = pagePoints.x;
	int endY = pagePoints.y;
	double xTranslate = 0;
	
	// Centering is computed in unscaled units; for example, a body width of 500, a limited width
	// of 400 and a scale of 0.5 give (1000 - 800) / 2 = 100.
	if (z||J2TextPrinter.getCenteredHorizontallyOf(printer))
		xTranslate = 
		(printer.getBodyWidth()/J2TextPrinter.getScaleValueOf(printer) - 
		J2TextPrinter.getLimitedBodyWidthOf(printer)/J2TextPrinter.getScaleValueOf(printer)) / 2;
	double yTranslateInner = 0;
	if (z||J2TextPrinter.getCenteredVerticallyOf(printer))
		yTranslateInner =
		(printer.getBodyHeight()/J2TextPrinter.getScaleValueOf(printer) - (endY - startY)) / 2;
	J2TextPrinter.getGraphics2DOf(printer).translate(xTranslate, yTranslateInner);
		
	// Shifting up by startY and clipping to startY through endY leaves only this page's slice of
	// the content visible.
	J2TextPrinter.getGraphics2DOf(printer).translate(0, -startY);
	J2TextPrinter.getGraphics2DOf(printer).setClip(0, startY, 
		(int)(J2TextPrinter.getLimitedBodyWidthOf(printer) / J2TextPrinter.getScaleValueOf(printer)), 
		endY - startY);

	try {
		J2TextPrinter.getPreviewPaneOf(printer).print(J2TextPrinter.getGraphics2DOf(printer)); 
		} 
	catch (Exception e) {
		// Any failure is logged and rethrown as a PrinterException, so the print job stops instead
		// of emitting a partial page.
		System.out.println(decodeString("") + e);
		throw new PrinterException(e.toString());
	}
	return Printable.PAGE_EXISTS;
	}
/**
 * XORs each character with one of five constants chosen by its index modulo 5, so applying it
 * twice restores the input.
 */
private static String decodeString(String encodedString) {
      char[] n = encodedString.toCharArray();
      for (int i = 0, imax = n.length; i < imax; i++)
        n[i] ^=
          (i % 5 == 0) ? 101 : (i % 5 == 1) ? 14 : (i % 5 == 2) ? 75 : (i % 5 == 3) ? 114 : 93;
      return new String(n); }}
