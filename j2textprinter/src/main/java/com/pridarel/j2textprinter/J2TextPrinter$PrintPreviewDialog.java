/*
 * Shows a Pageable one page at a time as a scaled image, with buttons to print, move between
 * pages, open page setup and close. initComponents builds the layout, and each button forwards
 * through a small listener class to one of the pressed methods. displayCurrentPage renders page
 * currentPage into pageImage, which the page display panel then paints. currentPage is 1-based and
 * is converted to a 0-based index for the Pageable. The navigation methods keep the previous and
 * next buttons enabled only within 1 through the page count. Page setup tears down and rebuilds
 * every component, which returns the view to page 1.
 */
package com.pridarel.j2textprinter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * PrintPreviewDialog shows the pages of a Pageable one at a time for J2TextPrinter.
 *
 */
 class J2TextPrinter$PrintPreviewDialog extends JDialog {
    private final J2TextPrinter printer;				// The J2TextPrinter associated with this Print Preview.
	Pageable pageable;				// pageable.
	int currentPage;			// The page that is currently being displayed.
	BufferedImage pageImage;				// The image containing the current page.
	JButton prevButton;							// Buttons.
	JButton nextButton;
	JLabel pageLabel;							// The JLabel containing the page counter info.
	J2TextPrinter$PrintPreviewDialog$PageDisplayPanel pageDisplayPanel;			// The panel that displays the page in pageImage.
	J2TextPrinter$PrintPreviewDialog$MyJScrollPane scrollPane;					// The JScrollPane that the pageDisplayPanel is in.
	// Strings pulled from local resource bundle.
	String printButtonText;
	String prevButtonText;
	String nextButtonText;

	String pageSetupButtonText;
	String doneButtonText;
	String pageLabelPrefix;
	String pageLabelInfix;
	static boolean dialogFlag;
/**
 * Builds, renders page 1 and lays out all components during construction, so the pageable must
 * already be usable here.
 */
public J2TextPrinter$PrintPreviewDialog(J2TextPrinter j2textprinter, Frame parent, String title, boolean modal, Pageable pageable) {
	super(parent, title, modal);
	printer = j2textprinter;
	this.pageable = pageable;
	this.initComponents(); }
static J2TextPrinter getPrinter(J2TextPrinter$PrintPreviewDialog printpreviewdialog) { return(printpreviewdialog.printer); }
	/**
	 * GUI initialization.
	 */
	private void initComponents() {

		// Every rebuild, including the one after page setup, starts again at the first page.
		currentPage = 1;
		
		JPanel bp = new JPanel();
		
		bp.setLayout(new BorderLayout());
		pageDisplayPanel = new J2TextPrinter$PrintPreviewDialog$PageDisplayPanel(this, this);
		
		scrollPane = new J2TextPrinter$PrintPreviewDialog$MyJScrollPane(this);
		scrollPane.setVisible(true);
		// Sizes the scroll pane from the panel before adding the panel; MyJScrollPane's preferred
		// size tracks the panel from then on.
		scrollPane.setSize(pageDisplayPanel.getPreferredSize());
		scrollPane.getViewport().add(pageDisplayPanel);

		bp.add(scrollPane, decodeString(""));

		// Must run before the buttons and label below read the loaded strings.
		loadStrings();

		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());
		JButton printButton = new JButton(printButtonText);
		panel.add(printButton);
		printButton.setFocusPainted(false);
		printButton.addActionListener(new J2TextPrinter$1(this));

		prevButton = new JButton(prevButtonText);
		panel.add(prevButton);
		prevButton.setFocusPainted(false);
		prevButton.addActionListener(new J2TextPrinter$2(this));

		nextButton = new JButton(nextButtonText);
		panel.add(nextButton);
		nextButton.setFocusPainted(false);
		nextButton.addActionListener(new J2TextPrinter$3(this));
		
		JButton pageSetupButton = new JButton(pageSetupButtonText);
		// The page setup button is always created and wired, but it is only added to the panel
		// when the printer allows it.
		if (J2TextPrinter.isPageSetupButtonShownOf(printer))
			panel.add(pageSetupButton);
		pageSetupButton.setFocusPainted(false);
		pageSetupButton.addActionListener(new J2TextPrinter$4(this));
		
		JButton doneButton = new JButton(doneButtonText);
		panel.add(doneButton);
		doneButton.setFocusPainted(false);
		doneButton.addActionListener(new J2TextPrinter$5(this));

		// Both navigation buttons start disabled, and next is enabled only when the pageable has
		// more than one page.
		prevButton.setEnabled(false);
		nextButton.setEnabled(false);

		if (pageable.getNumberOfPages() > currentPage)
			nextButton.setEnabled(true);

		bp.add(panel, decodeString(""));

		pageLabel = new JLabel(pageLabelPrefix+"" + 
				(pageLabelInfix + pageable.getNumberOfPages()), JLabel.CENTER);
		pageLabel.setForeground(Color.black); 
		bp.add(pageLabel, decodeString(""));
		
		getContentPane().add(bp);
		
		// Renders the first page before the final pack and centering, so the dialog size reflects
		// the scaled page.
		displayCurrentPage();
		pack(); 
		centerDialog();
		repaint();
		}
//end initComponents()

	/** 
	 *	Center the Dialog on the desktop.
	 */
	protected void centerDialog ()
	{
		boolean z = dialogFlag;
		Dimension screenSize;
		Dimension dialogSize;
		// Puts the dialog's center at the screen's center; for example, a 1920x1080 screen and a
		// 600x800 dialog give (660, 140).
		dialogSize = getSize();
		screenSize= getToolkit().getScreenSize();
		screenSize.height = screenSize.height/2;
		screenSize.width = screenSize.width/2;
		dialogSize.height = dialogSize.height/2;
		dialogSize.width = dialogSize.width/2;
		int y = screenSize.height - dialogSize.height;
		int x = screenSize.width - dialogSize.width;
		setLocation(x, y);
		if (J2TextPrinter.controlFlag)
			dialogFlag = !z; }


public void displayCurrentPage() {

	boolean z = dialogFlag;

	// The image uses the scaled page size without the panel's margin.
	Dimension pageD = J2TextPrinter$PrintPreviewDialog$PageDisplayPanel.getPageSize(pageDisplayPanel);
	int width = pageD.width;
	int height = pageD.height;
	pack();
	// A fresh white image for each page, so nothing from an earlier page shows through.
	pageImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	Graphics2D g2d = pageImage.createGraphics();
	g2d.setClip(0, 0, width, height);
	g2d.setColor(Color.white);
	g2d.fillRect(0, 0, width, height);
	double xScale = J2TextPrinter.getPrintPreviewScaleOf(printer);
	double yScale = J2TextPrinter.getPrintPreviewScaleOf(printer);
	if (z)
		g2d.translate(xScale, yScale);
	else {
		// Scaling comes before translation, so the printable-area offsets are given in page points
		// and scale along with the page.
		g2d.scale(xScale, yScale);
		double yTranslate = 0;
		double xTranslate = 0;
		if (printer.isPrintableAreaCoordinates()) {
			// In portrait the content moves right and down by the left and top insets; otherwise
			// it moves left by the right inset and down by the top inset.
			if (pageable.getPageFormat(currentPage -1).getOrientation() == PageFormat.PORTRAIT) {
				xTranslate = J2TextPrinter.getUnprintableLeftPointsOf(printer);
				yTranslate = J2TextPrinter.getUnprintableTopPointsOf(printer); }
			else {
				xTranslate = -J2TextPrinter.getUnprintableRightPointsOf(printer);
				yTranslate = J2TextPrinter.getUnprintableTopPointsOf(printer); }
			}
		g2d.translate(xTranslate, yTranslate);
		}
	try {
	// Converts the 1-based currentPage to the Pageable's 0-based index for the Printable, its
	// PageFormat and the page argument.
	pageable.getPrintable(currentPage - 1).print(g2d, pageable.getPageFormat(currentPage - 1), 
      currentPage - 1);
	} catch (Exception e) {
	// Render errors are only logged, so the dialog still shows whatever was drawn before the
	// failure.
	System.out.println(decodeString("") + e); }
	// Releases the graphics, then repaints the panel so the new image appears.
	g2d.dispose();
	pageImage.flush();
	pageDisplayPanel.repaint();
	
}

	
	
	
	/**
	 * Action performed. 
	 */
public void donePressed() { setVisible(false); }

/**
 * Renders the new page first. Next is then disabled on reaching the last page, and previous is
 * always re-enabled because at least page 2 is now shown.
 */
public void nextPagePressed() {
    currentPage = currentPage + 1;
    displayCurrentPage();
    if (pageable.getNumberOfPages() == currentPage)
		nextButton.setEnabled(false);
		// The label is built as prefix, current page, infix and page count.
		pageLabel.setText(pageLabelPrefix+currentPage + 
				(pageLabelInfix + pageable.getNumberOfPages()));
		prevButton.setEnabled(true); }
	
public void pageSetupPressed()
	{
		boolean z = dialogFlag;
		if (z)
			printer.showPageSetupDialog(this);
		else if (J2TextPrinter.getPrintPreviewPageSetupDialogOf(printer) != null)
			J2TextPrinter.getPrintPreviewPageSetupDialogOf(printer).setVisible(true);
		else
		    printer.showPageSetupDialog(this);
		// Rebuilding picks up the new page format and page count, and resets the view to page 1.
		getContentPane().removeAll();
		initComponents();
	}

public void prevPagePressed()
	{
		// Renders the earlier page first. Previous is then disabled on reaching page 1, and next
		// is always re-enabled.
		currentPage = currentPage - 1;
		displayCurrentPage();
		if (currentPage == 1)
			prevButton.setEnabled(false);
			pageLabel.setText(pageLabelPrefix+currentPage + 
					(pageLabelInfix + pageable.getNumberOfPages()));
			nextButton.setEnabled(true); }
	
public void printPressed()
	{
		// The dialog hides before printing starts, and the same pageable that was previewed is
		// printed.
		setVisible(false);
		J2TextPrinter.printPageableOf(printer, pageable);
	}

	/**
	 * Load the button and label strings from the resource bundle.
	 */
	private void loadStrings()
	{	try
    	{	Locale	locale = J2TextPrinter.getPaneOf(printer).getLocale();
    		// The bundle is chosen by the printer pane's locale. Any failure, such as a missing
    		// bundle or key, replaces all seven strings with built-in defaults.
    		ResourceBundle bundle =
    			  ResourceBundle.getBundle(decodeString(""), locale);
	    	this.printButtonText = stripQuotes(bundle.getString(decodeString(""))); 
	    	this.prevButtonText = stripQuotes(bundle.getString(decodeString(""))); 
	    	this.nextButtonText = stripQuotes(bundle.getString(decodeString(""))); 

	    	this.pageSetupButtonText = stripQuotes(bundle.getString(decodeString(""))); 
	    	this.doneButtonText = stripQuotes(bundle.getString(decodeString(""))); 
	    	this.pageLabelPrefix = stripQuotes(bundle.getString(decodeString(""))); 
	    	this.pageLabelInfix = stripQuotes(bundle.getString(decodeString(""))); 
    	}
	    catch (Exception mre)
    	{
    		this.printButtonText =	decodeString("");
	    	this.prevButtonText =		decodeString("");
	    	this.nextButtonText =	decodeString("");
	    	this.pageSetupButtonText =	decodeString("");
	    	this.doneButtonText =		decodeString("");
  	    	this.pageLabelPrefix =		decodeString("");
  	    	this.pageLabelInfix =		decodeString("");
    	}
    }
    
	String stripQuotes(String s) {
		String n;
		if (s.startsWith("") && s.endsWith(""))
			n = s.substring(1, s.length() - 1);
		else
			n = s;
		return(n); }

  /**
   * Uses the same five-constant XOR scheme as the printable's helper, with different constants.
   */
  private static String decodeString(String encodedString) {
      char[] n = encodedString.toCharArray();
      for (int i = 0, imax = n.length; i < imax; i++)
        n[i] ^=
          (i % 5 == 0) ? 98 : (i % 5 == 1) ? 20 : (i % 5 == 2) ? 54 : (i % 5 == 3) ? 34 : 105;
      return new String(n); }

}
//end class PrintPreviewDialog;
