package com.pridarel.j2textprinter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * An object of the <code>J2TextPrinter</code> class presents a
 * print preview dialog and prints the contents of a JTextPane
 * with optional headers and footers.
 */
public class J2TextPrinter
    extends JComponent implements Pageable
{
  private static final boolean debugEnabled = false;
  static final boolean verbose = debugEnabled;
  private static final long serialVersionUID = -1310160220120071800L;

  private JTextPane editorPane = null;
  private Font headerFooterFont;
  private double leftMargin;
  private double rightMargin;
  private double topMargin;
  private double bottomMargin;
  private double unprintableBottomMargin;
  private double unprintableRightMargin;
  private double unprintableTopMargin;
  private double unprintableLeftMargin;
  private String leftHeader;
  private String centerHeader;
  private String rightHeader;
  private String leftFooter;
  private String centerFooter;
  private String rightFooter;
  private double gapBelowHeader;
  private double gapAboveFooter;
  private double maximumBodyWidth;
  private boolean lineBelowHeader;
  private boolean lineAboveFooter;
  private boolean boxAroundHeader;
  private boolean boxAroundFooter;
  private String printJobName;
  private int numberOfCopies;
  private boolean printDialogUsed;
  private boolean separatePrintThread;
  private boolean printableAreaCoordinates;
  boolean printing = false;
  boolean printDialogResponse = true;
  int pageBeingPrinted = 0;
  private double scale;
  private double printPreviewScale;
  private Dialog printPreviewPageSetupDialog;
  private boolean printPreviewPageSetupButton;
  private boolean centeredHorizontally;
  private boolean centeredVertically;
  private int orientation;
  public static final int LANDSCAPE = 0;
  public static final int PORTRAIT = 1;
  public static final int REVERSE_LANDSCAPE = 2;
  private double leftMarginPoints;
  private double rightMarginPoints;
  private double topMarginPoints;
  private double bottomMarginPoints;
  private double unprintableLeftPoints;
  private double unprintableRightPoints;
  private double unprintableTopPoints;
  private double unprintableBottomPoints;
  private double gapBelowHeaderPoints;
  private double gapAboveFooterPoints;
  private transient Image backgroundImage;
  private int pointsPerInch = 72;
  private Date date = null;
  PrinterJob printerJob;
  PageFormat pageFormat;
  private Graphics2D g2;
  private FontMetrics fontMetrics;
  private boolean reservedFlag = false;
  JFrame printFrame = null;
  JTextPane previewPane = null;
  private JTextPane printPane = null;
  private boolean paneSwapped = false;
  boolean previewStale = false;
  PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  static Class frameClass;
  public static boolean controlFlag;

  /**
   * Creates a new object of this class.
   */
  public J2TextPrinter()
  {
    super();

    setPane(new J2TextPrinter$NonFocusTraversableJTextPane(this));

    initialize();
  }

  /**
   * Creates a new object of this class.
   */
  public J2TextPrinter(JTextPane newPane)
  {
    super();

    setPane(newPane);

    initialize();
  }

  /**
   * Prints the specified pageable; called from the nested helper classes.
   */
  private void printWith(Pageable printer)
  {
    print(printer);
  }

  /*
   * Accessors for the nested helper classes (J2TextPrinter$X), which take this object as their first argument.
   */
  static Graphics2D getGraphics2DOf(J2TextPrinter printer) { return printer.g2; }
  static void setGraphics2DOf(J2TextPrinter printer, Graphics2D g) { printer.g2 = g; }
  static void setDateOf(J2TextPrinter printer, Date newDate) { printer.date = newDate; }
  static void setPageBeingPrintedOf(J2TextPrinter printer, int page) { printer.pageBeingPrinted = page; }
  static PropertyChangeSupport getPropertyChangeSupportOf(J2TextPrinter printer) { return printer.propertyChangeSupport; }
  static double getUnprintableTopPointsOf(J2TextPrinter printer) { return printer.unprintableTopPoints; }
  static double getUnprintableLeftPointsOf(J2TextPrinter printer) { return printer.unprintableLeftPoints; }
  static double getUnprintableRightPointsOf(J2TextPrinter printer) { return printer.unprintableRightPoints; }
  static double getTopMarginPointsOf(J2TextPrinter printer) { return printer.topMarginPoints; }
  static double getLeftMarginPointsOf(J2TextPrinter printer) { return printer.leftMarginPoints; }
  static void drawHeaderFor(J2TextPrinter printer, int curPage) { printer.drawHeader(curPage); }
  static void drawFooterFor(J2TextPrinter printer, int curPage) { printer.drawFooter(curPage); }
  static double getBodyTopOf(J2TextPrinter printer) { return printer.getBodyTop(); }
  static double getScaleValueOf(J2TextPrinter printer) { return printer.scale; }
  static Point getPageOriginOf(J2TextPrinter printer, int pageIndex) { return printer.getPageOrigin(pageIndex); }
  static boolean getCenteredHorizontallyOf(J2TextPrinter printer) { return printer.centeredHorizontally; }
  static boolean getCenteredVerticallyOf(J2TextPrinter printer) { return printer.centeredVertically; }
  static double getLimitedBodyWidthOf(J2TextPrinter printer) { return printer.getLimitedBodyWidth(); }
  static JTextPane getPreviewPaneOf(J2TextPrinter printer) { return printer.previewPane; }
  static boolean isPageSetupButtonShownOf(J2TextPrinter printer) { return printer.printPreviewPageSetupButton; }
  static double getPrintPreviewScaleOf(J2TextPrinter printer) { return printer.printPreviewScale; }
  static Dialog getPrintPreviewPageSetupDialogOf(J2TextPrinter printer) { return printer.printPreviewPageSetupDialog; }
  static void printPageableOf(J2TextPrinter printer, Pageable pageable) { printer.printWith(pageable); }
  static JTextPane getPaneOf(J2TextPrinter printer) { return printer.editorPane; }
  static PageFormat getPageFormatOf(J2TextPrinter printer) { return printer.pageFormat; }

  /**
   * Adds a listener to this component that will be notified when any of this component's bound properties are changed.
   */
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    propertyChangeSupport.addPropertyChangeListener(l);
  }

  /**
   * Cancels any printing currently underway.
   */
  public void cancelPrinting()
  {
    printerJob.cancel();
  }

  /**
   * Loads the named class, reporting a missing class as an error.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException error)
    {
      throw new NoClassDefFoundError(error.getMessage());
    }
  }

  /**
   * Makes a deep JTextPane clone by serializing its styled document.
   * If the document cannot be copied, the clone shares it.
   */
  public JTextPane clone(JTextPane pane)
  {
    J2TextPrinter$NonFocusTraversableJTextPane result = new J2TextPrinter$NonFocusTraversableJTextPane(this);
    result.setContentType(pane.getContentType());

    byte[] buf = null;

    try
    {
      ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
      ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteOutputStream);

      objectOutputStream.writeObject(pane.getStyledDocument());
      objectOutputStream.flush();
      buf = byteOutputStream.toByteArray();

      objectOutputStream.close();
    }
    catch (Exception error)
    {
      System.out.println(transformChars("") + error.getMessage());
    }

    StyledDocument doc = pane.getStyledDocument();

    try
    {
      ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(buf));
      doc = (StyledDocument) objectInputStream.readObject();
      objectInputStream.close();
    }
    catch (Exception error)
    {
      System.out.println(transformChars("") + error.getMessage());
    }

    result.setStyledDocument(doc);

    return result;
  }

  /**
   * Decides at print time whether to use panel directly or clone it for printing.
   */
  private JTextPane choosePane(JTextPane pane)
  {
    if (hasEmbeddedComponents(pane) && (findParentFrame(pane) != null || isSeparatePrintThread()))
    {
      paneSwapped = true;
      return clone(pane); // Embedded components with a frame (or a print thread): print a clone.
    }

    paneSwapped = false;
    return pane;
  }

  private void initialize()
  {
    setSize(32, 32);
    setOrientation(PageFormat.PORTRAIT);
    setUnprintableLeftMargin(.25);
    setUnprintableRightMargin(.25);
    setUnprintableTopMargin(.25);
    setUnprintableBottomMargin(.21);
    setLeftMargin(0);
    setRightMargin(0);
    setTopMargin(0);
    setBottomMargin(0);
    leftHeader = transformChars("");
    centerHeader = "";
    rightHeader = transformChars("");
    headerFooterFont = new Font(transformChars(""), Font.PLAIN, 10);
    fontMetrics = getFontMetrics(headerFooterFont);
    setLeftFooter(transformChars(""));
    setCenterFooter(transformChars(""));
    setRightFooter(transformChars(""));
    setGapBelowHeader(.125);
    setGapAboveFooter(.125);
    setPrintJobName(transformChars(""));
    setLineBelowHeader(false);
    setLineAboveFooter(true);
    setBoxAroundHeader(true);
    setBoxAroundFooter(false);
    setNumberOfCopies(1);
    setScale(1.0);
    setCenteredHorizontally(true);
    setCenteredVertically(false);
    setPrintPreviewScale(0.5);
    setPrintPreviewPageSetupDialog(null);
    showPrintPreviewPageSetupButton(true);
    setMaximumBodyWidth(-1); // No maximum.
    setOrientation(PageFormat.PORTRAIT);
    setPrintDialogUsed(true);
    setSeparatePrintThread(true);

    String firstProperty = System.getProperty(transformChars(""));
    String secondProperty = System.getProperty(transformChars(""));

    boolean secondPropertyMatches = secondProperty.startsWith(transformChars("")) || secondProperty.equals(transformChars(""));

    if ((firstProperty.startsWith(transformChars("")) && secondPropertyMatches) || firstProperty.startsWith(transformChars("")))
      setPrintableAreaCoordinates(true);
    else
      setPrintableAreaCoordinates(false);

    backgroundImage = null;

    printerJob = PrinterJob.getPrinterJob();
    pageFormat = printerJob.defaultPage();

    determineUnprintableMargins(printerJob);
  }

  /**
   * Retrieves the enclosing Frame for the specified component.
   */
  private Frame findParentFrame(JTextPane pane)
  {
    try
    {
      Component aComponent = pane.getParent();

      while (aComponent != null)
      {
        if (aComponent instanceof Frame)
          return (Frame) aComponent;

        aComponent = aComponent.getParent();
      }

      return null;
    }
    catch (Exception error)
    {
      return null;
    }
  }

  /**
   * Determines the unprintable areas on the printed page for the selected printer.
   * If the printer does not adjust the full-page format, nothing is done.
   */
  public void determineUnprintableMargins(PrinterJob job)
  {
    String propertyValue = System.getProperty(transformChars(""));

    if (propertyValue.startsWith(transformChars(""))) return;
    if (propertyValue.startsWith(transformChars(""))) return;

    PageFormat pf = (PageFormat) pageFormat.clone();
    Paper paper = new Paper();
    paper.setImageableArea(0, 0, pf.getWidth(), pf.getHeight());
    paper.setSize(pf.getWidth(), pf.getHeight());
    pf.setPaper(paper);

    int orientation = getOrientation();
    setOrientation(PageFormat.PORTRAIT);
    pf.setOrientation(PageFormat.PORTRAIT);

    PageFormat pfAdjusted = job.validatePage(pf);

    if ((pfAdjusted.getImageableX() == pf.getImageableX()) &&
        (pfAdjusted.getImageableY() == pf.getImageableY()) &&
        (pfAdjusted.getWidth()      == pf.getWidth()) &&
        (pfAdjusted.getHeight()     == pf.getHeight())
    )
    {
      setOrientation(orientation);
      return;
    }

    unprintableLeftPoints = pfAdjusted.getImageableX();
    unprintableTopPoints = pfAdjusted.getImageableY();
    unprintableRightPoints = pfAdjusted.getWidth() - pfAdjusted.getImageableWidth() - unprintableLeftPoints;
    unprintableBottomPoints = pfAdjusted.getHeight() - pfAdjusted.getImageableHeight() - unprintableTopPoints;

    setUnprintableLeftMargin(unprintableLeftPoints / pointsPerInch);
    setUnprintableTopMargin(unprintableTopPoints / pointsPerInch);
    setUnprintableRightMargin(unprintableRightPoints / pointsPerInch);
    setUnprintableBottomMargin(unprintableBottomPoints / pointsPerInch);

    setOrientation(orientation);
  }

  private double getLimitedBodyWidth()
  {
    double result = getBodyWidth();

    if ((maximumBodyWidth >= 0) && (result > maximumBodyWidth))
      result = maximumBodyWidth;

    return result;
  }

  /**
   * Returns the height of the text body on the printed page.
   * This value is the area left for the text body and it takes into
   * account up to four margins, the header height, and the footer height.
   */
  public double getBodyHeight()
  {
    return getBodyBottom() - getBodyTop();
  }

  /**
   * Returns the width of the text body on the printed page.
   * This value takes into account the page width and the left and right margins.
   */
  public double getBodyWidth()
  {
    return getPageWidth() - Math.max(unprintableLeftPoints, leftMarginPoints) - Math.max(unprintableRightPoints, rightMarginPoints);
  }

  /**
   * That is, the lower margin in inches.
   */
  public synchronized double getBottomMargin()
  {
    return bottomMargin;
  }

  /*
   * Returns the bottom of the text body in points.
   */
  private double getBodyBottom()
  {
    double result = getPageHeight() - Math.max(unprintableBottomPoints, bottomMarginPoints);

    if ((leftFooter.length() > 0) || (centerFooter.length() > 0) || (rightFooter.length() > 0))
      result -= (fontMetrics.getDescent() + fontMetrics.getAscent() + gapAboveFooterPoints);

    return result;
  }

  /**
   * Returns the center footer string.
   */
  public synchronized String getCenterFooter()
  {
    return centerFooter;
  }

  /**
   * Returns the center header string.
   */
  public synchronized String getCenterHeader()
  {
    return centerHeader;
  }

  /**
   * Returns the size (in inches) of the gap between the bottom of the body of the text and the top of the footer.
   * Note that a positive value is the largest of zero or specified value.
   */
  public synchronized double getGapAboveFooter()
  {
    return gapAboveFooter;
  }

  /**
   * Returns the size (in inches) of the gap between the bottom of the header and the top of the body of the text.
   * Note that a positive value is the largest of zero or specified value.
   */
  public synchronized double getGapBelowHeader()
  {
    return gapBelowHeader;
  }

  /**
   * Returns the font used to render the header and footer.
   */
  public synchronized Font getHeaderFooterFont()
  {
    return headerFooterFont;
  }

  /**
   * Returns the left footer string.
   */
  public synchronized String getLeftFooter()
  {
    return leftFooter;
  }

  /**
   * Returns the left header string.
   */
  public synchronized String getLeftHeader()
  {
    return leftHeader;
  }

  /**
   * That is, the left margin in inches.
   */
  public synchronized double getLeftMargin()
  {
    return leftMargin;
  }

  /**
   * Returns the maximum body width in points; a negative value means no maximum.
   */
  public synchronized double getMaximumBodyWidth()
  {
    return maximumBodyWidth;
  }

  /**
   * Retrieves the maximum size of this object.
   */
  public Dimension getMaximumSize()
  {
    return getPreferredSize();
  }

  /**
   * Retrieves the minimum size of this object.
   */
  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  /**
   * Returns the number of copies to produce. Use in the absence of GUI access to the print dialog.
   */
  public synchronized int getNumberOfCopies()
  {
    return numberOfCopies;
  }

  /**
   * Returns the number of pages that the present document represents, given the orientation and margin requirements.
   * This method is part of the standard <code>Pageable</code> interface.
   */
  public int getNumberOfPages()
  {
    int curStart = 0;
    int curY = 0;
    int numPages = 0;
    int lastStart = -1;
    int delta = 0;

    if (printFrame == null)
    {
      printFrame = new JFrame(transformChars(""));
      printFrame.getContentPane().setLayout(null);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      printFrame.setLocation(screenSize.width - 1, screenSize.height - 1);
      delta = (int) (Math.max((int) pageFormat.getWidth() / scale, (int) pageFormat.getHeight()) / scale);
      printFrame.setSize(delta, delta);
    }

    if ((previewPane == null) || (previewPane.getWidth() != (int) (getLimitedBodyWidth() / scale)))
    {
      // Recreate preview pane if size needs to be changed.
      previewPane = new J2TextPrinter$NonFocusTraversableJTextPane(this);
      previewStale = false; // The new pane is empty, so a swapped pane must be put back in.

      previewPane.setSize((int) (getLimitedBodyWidth() / scale), (int) (getBodyHeight() / scale));
      printFrame.getContentPane().removeAll();
      printFrame.getContentPane().add(previewPane);
      printFrame.setVisible(false);
      printFrame.setVisible(true);

      previewPane.setVisible(true);
    }

    if (!paneSwapped)
    {
      previewPane.setContentType(editorPane.getContentType());
      previewPane.setDocument(editorPane.getDocument());
      previewPane.setSize((int) (getLimitedBodyWidth() / scale), 1);
      previewPane.setSize((int) (getLimitedBodyWidth() / scale), getContentHeight());

      printFrame.validate();
      previewPane.revalidate();
      printFrame.paint(previewPane.getParent().getGraphics());
    }
    else if (!previewStale)
    {
      previewPane = printPane;
      printFrame.getContentPane().removeAll();
      printFrame.getContentPane().add(previewPane);
      previewPane.setSize((int) (getLimitedBodyWidth() / scale), 1);
      previewPane.setSize((int) (getLimitedBodyWidth() / scale), getContentHeight());

      printFrame.validate();
      previewPane.revalidate();
      printFrame.paint(previewPane.getParent().getGraphics());

      printFrame.setVisible(false);
      printFrame.setVisible(true);

      previewStale = true;
    }

    printFrame.toBack();

    int pageHeight = (int) (getBodyHeight() / scale); // Step size.

    int docLength = previewPane.getDocument().getLength();
    String paneText = getPaneText(previewPane);
    Point startEnd = new Point(0, 0);

    try
    {
      while ((curStart < docLength) && (curStart != lastStart))
      {
        curY += pageHeight;
        startEnd.y = curY;
        lastStart = curStart;
        curStart = previewPane.viewToModel(startEnd);

        if (curStart < lastStart) curStart = lastStart;

        String text = paneText.substring(lastStart, curStart);
        int index = text.indexOf("\f");

        if (index >= 0) // Is there a form feed somewhere between old and new top position?
        {
          delta = paneText.substring(lastStart).indexOf("\n", index); // This is the first line return after form feed (that is, index).

          if (delta >= 0)
            curStart = lastStart + delta + 1; // Next page starts after the line holding the form feed.
          else
            curStart = paneText.length();
        }

        curY = previewPane.modelToView(curStart).y;
        ++numPages;
      }
    }
    catch (Exception error)
    {
      System.out.println(transformChars("") + error);
    }

    return numPages;
  }

  /**
   * Returns the orientation of the printed page: PageFormat.PORTRAIT or PageFormat.LANDSCAPE.
   */
  public synchronized int getOrientation()
  {
    return orientation;
  }

  /**
   * Returns the index of the page currently being printed.
   */
  public synchronized int getPageBeingPrinted()
  {
    return pageBeingPrinted;
  }

  /**
   * Returns the top (start) and bottom (end) coordinates of specified page. The pageIndex variable is zero based.
   */
  private Point getPageOrigin(int pageIndex)
  {
    int curStart = 0;
    int curY = 0;
    int start = 0;
    int end = 0;
    int pageNumber = 0;
    int lastStart = -1;
    int pageHeight = (int) (getBodyHeight() / scale);

    int docLength = previewPane.getDocument().getLength();
    String paneText = getPaneText(previewPane);
    Point startEnd = new Point(0, 0);

    try
    {
      while ((curStart < docLength) && (curStart != lastStart))
      {
        startEnd.y = curY + pageHeight;
        lastStart = curStart;
        curStart = previewPane.viewToModel(startEnd);

        if (curStart < lastStart) curStart = lastStart;

        String pageText = paneText.substring(lastStart, curStart);
        int index = pageText.indexOf("\f");
        int pageBottom;
        int nextTop;

        if (index >= 0) // Is there a form feed somewhere between old and new top position?
        {
          int lineStart = lastStart + paneText.substring(lastStart).lastIndexOf("\n", index) + 1; // This is the start of the line holding the form feed.
          pageBottom = previewPane.modelToView(lineStart).y;

          int lineEnd = paneText.substring(lastStart).indexOf("\n", index); // This is the first line return after form feed.

          if (lineEnd >= 0)
            lineEnd = lastStart + lineEnd + 1; else
            lineEnd = paneText.length();

          nextTop = previewPane.modelToView(lineEnd).y;
          curY = nextTop; // Next page starts after the line holding the form feed.
          curStart = lineEnd;
        }
        else
        {
          curY = previewPane.modelToView(curStart).y;
          pageBottom = curY;
          nextTop = curY;
        }

        if (pageIndex == 0)
        {
          startEnd.y = 0;
          start = previewPane.modelToView(previewPane.viewToModel(startEnd)).y;
        }

        if (pageNumber == (pageIndex - 1))
          start = nextTop;

        if (pageNumber == pageIndex)
        {
          end = pageBottom;

          if (curStart == docLength)
            end = curY + previewPane.modelToView(curStart).height;

          break;
        }

        ++pageNumber;
      }
    }
    catch (Exception error)
    {
      System.out.println(transformChars("") + error);
    }

    return new Point(start, end);
  }

  /**
   * Returns the page format of the specified page to be used in the parameter passed the print method from this object's Printable interface.
   * This method is part of the standard <code>Pageable</code> interface. The pageIndex variable is zero based.
   * Currently, each page contains the same page format.
   */
  public PageFormat getPageFormat(int pageIndex)
  {
    PageFormat result = (PageFormat) pageFormat.clone();
    Paper paper = new Paper();
    paper.setImageableArea(0, 0, result.getWidth(), result.getHeight());
    paper.setSize(result.getWidth(), result.getHeight());
    result.setPaper(paper);
    result.setOrientation(getOrientation());

    return result;
  }

  /**
   * Returns the pane being printed on this <code>J2TextPrinter</code>.
   * Note: this is the original pane, not any cloned pane used for actual printing (and possibly preview).
   */
  public synchronized JTextPane getPane()
  {
    return editorPane;
  }

  /**
   * Retrieves this component's preferred size.
   */
  public Dimension getPreferredSize()
  {
    return new Dimension(32, 32);
  }

  /**
   * Returns the name of the print job.
   */
  public synchronized String getPrintJobName()
  {
    return printJobName;
  }

  /**
   * Returns the parent dialog used for the presentation of the print preview page setup dialog.
   */
  public synchronized Dialog getPrintPreviewPageSetupDialog()
  {
    return printPreviewPageSetupDialog;
  }

  /**
   * Returns the scale factor (less than 1.0 to decrease size, but greater than 0) applied to preview pane during preview.
   */
  public synchronized double getPrintPreviewScale()
  {
    return printPreviewScale;
  }

  /**
   * Returns a <code>Printable</code> interface for the specified page.
   * This method is part of the standard <code>Pageable</code> interface.
   */
  public Printable getPrintable(int pageIndex)
  {
    return new J2TextPrinter$J2TextPrinterPrintable(this, pageIndex);
  }

  /**
   * Returns the right footer string.
   */
  public synchronized String getRightFooter()
  {
    return rightFooter;
  }

  /**
   * Returns the right header string.
   */
  public synchronized String getRightHeader()
  {
    return rightHeader;
  }

  /**
   * That is, the right margin in inches.
   */
  public synchronized double getRightMargin()
  {
    return rightMargin;
  }

  /**
   * Returns the scale factor applied to body text when printed.
   */
  public synchronized double getScale()
  {
    return scale;
  }

  /**
   * That is, the top margin in inches.
   */
  public synchronized double getTopMargin()
  {
    return topMargin;
  }

  /**
   * Returns the top of the text body (in points).
   */
  private double getBodyTop()
  {
    double result = Math.max(unprintableTopPoints, topMarginPoints);

    if ((leftHeader.length() > 0) || (centerHeader.length() > 0) || (rightHeader.length() > 0))
      result += (fontMetrics.getDescent() + fontMetrics.getAscent() + gapBelowHeaderPoints);

    return result;
  }

  /**
   * Returns the height that the body of the text would be to print in one shot (that is, not on multiple pages).
   */
  private int getContentHeight()
  {
    int height = (int) (7 * 144 / scale); // an arbitrary default...

    if (previewPane == null)
      return height;

    if (previewPane.getDocument() == null)
      return height;

    try
    {
      Rectangle extentRect = previewPane.modelToView(previewPane.getDocument().getLength());

      if (extentRect != null)
        height = extentRect.y + extentRect.height;
    }
    catch (Exception error) {}

    return height;
  }

  /**
   * Returns the unprintable bottom margin of the printable area on the page in inches.
   */
  public synchronized double getUnprintableBottomMargin()
  {
    return unprintableBottomMargin;
  }

  /**
   * Returns the unprintable left margin of the printable area on the page in inches.
   */
  public synchronized double getUnprintableLeftMargin()
  {
    return unprintableLeftMargin;
  }

  /**
   * Returns the unprintable right margin of the printable area on the page in inches.
   */
  public synchronized double getUnprintableRightMargin()
  {
    return unprintableRightMargin;
  }

  /**
   * Returns the unprintable top margin of the printable area on the page in inches.
   */
  public synchronized double getUnprintableTopMargin()
  {
    return unprintableTopMargin;
  }

  /**
   * Returns true if the pane has any embedded components in it.
   */
  private boolean hasEmbeddedComponents(JTextPane pane)
  {
    for (int componentPos = 0; componentPos < pane.getDocument().getLength(); ++componentPos)
    if (StyleConstants.getComponent(pane.getStyledDocument().getCharacterElement(componentPos).getAttributes()) != null)
      return true; // If any components are found, we have embedded components.

    return false;
  }

  /**
   * Returns true if a box should appear around the footer.
   */
  public synchronized boolean isBoxAroundFooter()
  {
    return boxAroundFooter;
  }

  /**
   * Returns true if a box should appear around the header.
   */
  public synchronized boolean isBoxAroundHeader()
  {
    return boxAroundHeader;
  }

  /**
   * Returns true if the text should be centered horizontally.
   */
  public synchronized boolean isCenteredHorizontally()
  {
    return centeredHorizontally;
  }

  /**
   * Returns true if the text should be centered vertically.
   */
  public synchronized boolean isCenteredVertically()
  {
    return centeredVertically;
  }

  /**
   * Returns true if a line should appear above the footer.
   */
  public synchronized boolean isLineAboveFooter()
  {
    return lineAboveFooter;
  }

  /**
   * Returns true if a line should appear below the header.
   */
  public synchronized boolean isLineBelowHeader()
  {
    return lineBelowHeader;
  }

  /**
   * Returns the response from the last print dialog. That is, true if OK, false if Cancel.
   */
  public synchronized boolean isPrintDialogResponse()
  {
    return printDialogResponse;
  }

  /**
   * Returns whether the print dialog is shown before printing. That is, true for show dialog, false for print immediately.
   */
  public synchronized boolean isPrintDialogUsed()
  {
    return printDialogUsed;
  }

  /**
   * Returns whether printable area coordinates are used.
   */
  public synchronized boolean isPrintableAreaCoordinates()
  {
    return printableAreaCoordinates;
  }

  /**
   * Returns whether this <code>J2TextPrinter</code> object is currently printing.
   */
  public synchronized boolean isPrinting()
  {
    return printing;
  }

  /**
   * Returns whether a new thread is used for printing.
   */
  public synchronized boolean isSeparatePrintThread()
  {
    return separatePrintThread;
  }

  /**
   * Loads an image from the specified file as a resource relative
   * to this class's directory.
   */
  private Image loadImage(String name)
  {
    try
    {
      return createImage((ImageProducer) getClass().getResource(name).getContent());
    }
    catch (Exception error)
    {
      return null;
    }
  }

  /**
   * Returns the height of the page in points.
   * That is, 72 times the height in inches is the result.
   */

  private double getPageHeight()
  {
    if (getOrientation() == PageFormat.PORTRAIT)
      return pageFormat.getHeight();
    else
      return pageFormat.getWidth();
  }

  /**
   * Returns the width of the page in points.
   * That is, 72 times the width in inches is the result.
   */

  private double getPageWidth()
  {
    if (getOrientation() == PageFormat.PORTRAIT)
      return pageFormat.getWidth();
    else
      return pageFormat.getHeight();
  }

  /**
   * Paints the component's background image, if one can be loaded.
   */
  public synchronized void paint(Graphics g)
  {
    Graphics2D g2 = (Graphics2D) g;

    if (backgroundImage == null) backgroundImage = loadImage(transformChars(""));

    if (backgroundImage != null) g2.drawImage(backgroundImage, 0, 0, this);
  }

  /**
   * Returns the text of the document in the specified pane.
   */
  private String getPaneText(JTextPane pane)
  {
    try
    {
      return pane.getDocument().getText(0, pane.getDocument().getLength());
    }
    catch (Exception error)
    {
      return "";
    }
  }

  /**
   * Prints to the selected printer all pages of the current pane.
   * @see #print(JTextPane)
   */
  public void print()
  {
    print(this);
  }

  /**
   * Prints to the selected printer all pages of the specified pageable.
   * @see #print(JTextPane)
   */
  public void print(Pageable printer)
  {
    printing = true;
    propertyChangeSupport.firePropertyChange(transformChars(""), null, null);

    date = null;
    printPane = choosePane(editorPane);

    if (isSeparatePrintThread())
      printInThread(printer); else
      printSynchronously(printer);
  }

  /**
   * Prints all of the pages of the specified pane to the printer, using the proper page breaks.
   * @see #print()
   */
  public void print(JTextPane pane)
  {
     setPane(pane);
     print(this);
  }

  private final void drawFooter(int curPage)
  {
    try
    {
      g2.setFont(headerFooterFont);
    }
    catch (Exception error)
    {
      System.err.println(transformChars(""));
    }

    int fontAscent = fontMetrics.getAscent();
    int fontDescent = fontMetrics.getDescent();
    int bodyWidth = (int) (getPageWidth() - Math.max(unprintableLeftPoints, leftMarginPoints) - Math.max(unprintableRightPoints, rightMarginPoints));
    int pageHeight = (int) (getPageHeight() - Math.max(unprintableTopPoints, topMarginPoints) - Math.max(unprintableBottomPoints, bottomMarginPoints));
    int origin = pageHeight - fontDescent - 1;

    int margin = 2;
    String leftText = expandTokens(leftFooter, curPage);
    if (leftText.length() > 0) g2.drawString(leftText, 0 + margin, origin);

    String centerText = expandTokens(centerFooter, curPage);
    int center = fontMetrics.stringWidth(centerText);
    if (centerText.length() > 0) g2.drawString(centerText, (bodyWidth - 0 - center) / 2 + 0, origin);

    String rightText = expandTokens(rightFooter, curPage);
    int origRight = fontMetrics.stringWidth(rightText);
    if (rightText.length() > 0) g2.drawString(rightText, bodyWidth - origRight - margin, origin);

    g2.setColor(Color.black);

    if ((leftText.length() > 0) || (centerText.length() > 0) || (rightText.length() > 0))
    {
      int left = 0;
      int right = bodyWidth;
      int top = pageHeight - fontAscent - fontDescent;
      int bottom = pageHeight;

      if (lineAboveFooter || boxAroundFooter)
        g2.drawLine(left, top, right, top);

      if (boxAroundFooter)
      {
        g2.drawLine(left, bottom, right, bottom);
        g2.drawLine(left, bottom, left, top);
        g2.drawLine(right, bottom, right, top);
      }
    }
  }

  private final void drawHeader(int curPage)
  {
    try
    {
      g2.setFont(headerFooterFont);
    }
    catch (Exception error)
    {
      System.err.println(transformChars(""));
    }

    int fontAscent = fontMetrics.getAscent();
    int fontDescent = fontMetrics.getDescent();
    int bodyWidth = (int) (getPageWidth() - Math.max(unprintableLeftPoints, leftMarginPoints) - Math.max(unprintableRightPoints, rightMarginPoints));
    int origin = fontAscent - 1;

    int margin = 2;
    String leftText = expandTokens(leftHeader, curPage);
    if (leftText.length() > 0) g2.drawString(leftText, 0 + margin, origin);

    String centerText = expandTokens(centerHeader, curPage);
    int center = fontMetrics.stringWidth(centerText);
    if (centerText.length() > 0) g2.drawString(centerText, (bodyWidth - 0 - center) / 2 + 0, origin);

    String rightText = expandTokens(rightHeader, curPage);
    int origRight = fontMetrics.stringWidth(rightText);
    if (rightText.length() > 0) g2.drawString(rightText, bodyWidth - origRight - margin, origin);

    g2.setColor(Color.black);

    if ((leftText.length() > 0) || (centerText.length() > 0) || (rightText.length() > 0))
    {
      int left = 0;
      int right = bodyWidth;
      int top = 0;
      int bottom = fontAscent + fontDescent;

      if (lineBelowHeader || boxAroundHeader)
        g2.drawLine(left, bottom, right, bottom);

      if (boxAroundHeader)
      {
        g2.drawLine(left, top, right, top);
        g2.drawLine(left, bottom, left, top);
        g2.drawLine(right, bottom, right, top);
      }
    }
  }

  private void printDebugInfo()
  {
    System.out.println(transformChars("") + pageFormat.getWidth() + " " + pageFormat.getHeight());
    System.out.println(transformChars("") + leftMarginPoints + " " + rightMarginPoints + " " + topMarginPoints + " " + bottomMarginPoints);
    System.out.println(transformChars("") + (pageFormat.getWidth() - leftMarginPoints - rightMarginPoints) + " " + (pageFormat.getHeight() - topMarginPoints - bottomMarginPoints));
    System.out.println(transformChars("") + gapBelowHeaderPoints + " " + gapAboveFooterPoints);
    System.out.println(transformChars("") + getBodyTop() + " " + getBodyBottom() + " " + getBodyHeight() + " " + getBodyWidth());
    System.out.println(transformChars("") + getContentHeight());
  }

  private void dumpPageFormat(String prefix, PageFormat pf)
  {
    System.out.println(prefix + transformChars("") + pf.getHeight() + " " + pf.getWidth());
    System.out.println(transformChars("") + pf.getImageableHeight() + " " + pf.getImageableWidth());
    System.out.println(transformChars("") + pf.getImageableX() + " " + pf.getImageableY() + transformChars("") + pf.getOrientation());
  }

  /**
   * Prints whole range using current thread.
   */
  private void printSynchronously(Pageable printer)
  {
    Point position = this.getLocation();
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation(d.width-1, d.height-1); // Move it off screen.
    printerJob.setPageable(printer);
    printerJob.setJobName(getPrintJobName());
    printerJob.setCopies(getNumberOfCopies());

    try
    {
      if (isPrintDialogUsed())
      {
        printDialogResponse = printerJob.printDialog();
        propertyChangeSupport.firePropertyChange(transformChars(""), null, null);

        if (printDialogResponse)
        {
          determineUnprintableMargins(printerJob);
          printerJob.print();
        }
      }
      else
        printerJob.print();
    }
    catch (PrinterException error)
    {
      System.out.println(transformChars("") + error);
    }

    this.setLocation(position); // Move screen image back on screen.
    this.repaint(); // Force repaint.
    previewStale = false; // Clean up.
    pageBeingPrinted = 0;
    propertyChangeSupport.firePropertyChange(transformChars(""), null, null);
    printing = false;
    propertyChangeSupport.firePropertyChange(transformChars(""), null, null);
    if (printFrame != null) printFrame.dispose(); // Null if no page was counted.
    printFrame = null;
    previewPane = null;
  }

  /**
   * Prints whole range using a new thread.
   */
  private void printInThread(Pageable printer)
  {
    Point position = this.getLocation();
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation(d.width-1, d.height-1); // Move it off screen.

    try
    {
      J2TextPrinter$PrintThread printThread = new J2TextPrinter$PrintThread(this, printer);
      printThread.start();
    }
    catch (Exception error)
    {
      System.out.println(transformChars("") + error);
    }

    this.setLocation(position); // Move screen image back on screen.
    this.repaint(); // Force repaint.
  }

  /**
   * Replaces macro codes by the current page number and date values.
   */
  private final String expandTokens(String line, int curPage)
  {
    int startPos = 0;
    int endPos = 0;
    while ((startPos = line.indexOf(transformChars(""), 0)) != -1) line = line.substring(0, startPos) + curPage + line.substring(startPos+3, line.length());

    while (((startPos = line.indexOf(transformChars(""), 0)) != -1) && ((endPos = line.indexOf(transformChars(""), startPos + 3)) != -1))
    {
      DateFormat df = new SimpleDateFormat(line.substring(startPos + 3, endPos));
      if (date == null) date = new Date();
      String dt = df.format(date);
      String startString = (startPos > 0) ? line.substring(0, startPos) : "";
      String endString = (endPos + 3 < line.length()) ? line.substring(endPos + 3, line.length()) : "";
      line = startString + dt + endString;
    }

    return line;
  }

  /**
   * Reads margins and orientation from a PageFormat object, such as one returned
   * from <code>printerJob.pageDialog()</code>.
   */
  public void readFromPageFormat(PageFormat pf)
  {
    leftMarginPoints = pf.getImageableX();
    topMarginPoints = pf.getImageableY();
    rightMarginPoints = pf.getWidth() - pf.getImageableWidth() - leftMarginPoints;
    bottomMarginPoints = pf.getHeight() - pf.getImageableHeight() - topMarginPoints;

    setLeftMargin(leftMarginPoints / pointsPerInch);
    setTopMargin(topMarginPoints / pointsPerInch);
    setRightMargin(rightMarginPoints / pointsPerInch);
    setBottomMargin(bottomMarginPoints / pointsPerInch);
    setOrientation(pf.getOrientation());
  }

  /**
   * Removes the specified listener.
   */
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    propertyChangeSupport.removePropertyChangeListener(l);
  }

  /**
   * That is, the lower margin in inches.
   */
  public void setBottomMargin(double newBottomMargin)
  {
    double oldBottomMargin = bottomMargin;
    bottomMargin = newBottomMargin;
    bottomMarginPoints = pointsPerInch * bottomMargin;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldBottomMargin), new Double(bottomMargin));
  }

  /**
   * Specifies whether a box should appear around the footer.
   */
  public void setBoxAroundFooter(boolean newBoxAroundFooter)
  {
    boolean oldBoxAroundFooter = boxAroundFooter;
    boxAroundFooter = newBoxAroundFooter;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Boolean(oldBoxAroundFooter), new Boolean(boxAroundFooter));
  }

  /**
   * Specifies whether a box should appear around the header.
   */
  public void setBoxAroundHeader(boolean newBoxAroundHeader)
  {
    boolean oldBoxAroundHeader = boxAroundHeader;
    boxAroundHeader = newBoxAroundHeader;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Boolean(oldBoxAroundHeader), new Boolean(boxAroundHeader));
  }

  /**
   * Sets the center footer string. This string can include page number and date macro codes.
   */
  public void setCenterFooter(String newCenterFooter)
  {
    String oldCenterFooter = centerFooter;
    centerFooter = newCenterFooter;
    propertyChangeSupport.firePropertyChange(transformChars(""), oldCenterFooter, centerFooter);
  }

  /**
   * Sets the center header string. This string can include page number and date macro codes.
   */
  public void setCenterHeader(String newCenterHeader)
  {
    centerHeader = newCenterHeader;
    propertyChangeSupport.firePropertyChange(transformChars(""), null, null);
  }

  /**
   * Sets whether to center horizontally.
   */
  public void setCenteredHorizontally(boolean newCenteredHorizontally)
  {
    boolean oldCenteredHorizontally = centeredHorizontally;
    centeredHorizontally = newCenteredHorizontally;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Boolean(oldCenteredHorizontally), new Boolean(centeredHorizontally));
  }

  /**
   * Sets whether to center vertically.
   */
  public void setCenteredVertically(boolean newCenteredVertically)
  {
    boolean oldCenteredVertically = centeredVertically;
    centeredVertically = newCenteredVertically;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Boolean(oldCenteredVertically), new Boolean(centeredVertically));
  }

  /**
   * Sets the size (in inches) of the gap between the bottom of the body of the text and the top of the footer.
   * Note that a positive value is the largest of zero or specified value.
   */
  public void setGapAboveFooter(double newGapAboveFooter)
  {
    double oldGapAboveFooter = gapAboveFooter;
    gapAboveFooter = Math.max(0, newGapAboveFooter);
    gapAboveFooterPoints = pointsPerInch * gapAboveFooter;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldGapAboveFooter), new Double(gapAboveFooter));
  }

  /**
   * Sets the size (in inches) of the gap between the bottom of the header and the top of the body of the text.
   * Note that a positive value is the largest of zero or specified value.
   */
  public void setGapBelowHeader(double newGapBelowHeader)
  {
    double oldGapBelowHeader = gapBelowHeader;
    gapBelowHeader = Math.max(0, newGapBelowHeader);
    gapBelowHeaderPoints = pointsPerInch * gapBelowHeader;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldGapBelowHeader), new Double(gapBelowHeader));
  }

  /**
   * Sets the current font used to render the header and footer.
   */
  public void setHeaderFooterFont(Font newFont)
  {
    headerFooterFont = newFont;
    this.fontMetrics = getFontMetrics(headerFooterFont);
    propertyChangeSupport.firePropertyChange(transformChars(""), null, null);
  }

  /**
   *
   * Sets String returned from the getLeftFooter method.
   */
  public void setLeftFooter(String newLeftFooter)
  {
    String oldLeftFooter = leftFooter;
    leftFooter = newLeftFooter;
    propertyChangeSupport.firePropertyChange(transformChars(""), oldLeftFooter, leftFooter);
  }

  /**
   *
   * Sets String returned from the getLeftHeader method.
   */
  public void setLeftHeader(String newLeftHeader)
  {
    leftHeader = newLeftHeader;
    propertyChangeSupport.firePropertyChange(transformChars(""), null, null);
  }

  /**
   * That is, the left margin in inches.
   */
  public void setLeftMargin(double newLeftMargin)
  {
    double oldLeftMargin = leftMargin;
    leftMargin = newLeftMargin;
    leftMarginPoints = pointsPerInch * leftMargin;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldLeftMargin), new Double(leftMargin));
  }

  /**
   * Sets whether a line should appear above the footer.
   */
  public void setLineAboveFooter(boolean newLineAboveFooter)
  {
    boolean oldLineAboveFooter = lineAboveFooter;
    lineAboveFooter = newLineAboveFooter;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Boolean(oldLineAboveFooter), new Boolean(lineAboveFooter));
  }

  /**
   * Sets whether a line should appear below the header.
   */
  public void setLineBelowHeader(boolean newLineBelowHeader)
  {
    boolean oldLineBelowHeader = lineBelowHeader;
    lineBelowHeader = newLineBelowHeader;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Boolean(oldLineBelowHeader), new Boolean(lineBelowHeader));
  }

  /**
   * Sets the maximum body width in points; a negative value means no maximum.
   */
  public void setMaximumBodyWidth(double newMaximumBodyWidth)
  {
    double oldMaximumBodyWidth = maximumBodyWidth;
    maximumBodyWidth = newMaximumBodyWidth;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldMaximumBodyWidth), new Double(maximumBodyWidth));
  }

  /**
   * Shrinks the scale until the document fits in the given number of pages (zero or less means any number).
   */
  public void setMaximumPages(int maxPages)
  {
    if (maxPages <= 0) maxPages = Integer.MAX_VALUE;

    scale = 1;

    while ((getNumberOfPages() > maxPages) && (scale > 0.01)) // Form feeds can keep the count above maxPages.
      scale -= 0.005;
  }

  /**
   * Sets the number of copies to produce. Use in the absence of GUI access to the print dialog.
   */
  public void setNumberOfCopies(int newNumberOfCopies)
  {
    int oldNumberOfCopies = numberOfCopies;
    numberOfCopies = newNumberOfCopies;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Integer(oldNumberOfCopies), new Integer(numberOfCopies));
  }

  /**
   * Sets the orientation of the printed page: PageFormat.PORTRAIT or PageFormat.LANDSCAPE.
   */
  public void setOrientation(int newOrientation)
  {
    if (orientation == newOrientation)
      return;

    int oldOrientation = orientation;
    orientation = newOrientation;

    double curLeftUnprintableMargin = getUnprintableLeftMargin(); // Swap the unprintable margins to match the new orientation.
    double curRightUnprintableMargin = getUnprintableRightMargin();
    double curTopUnprintableMargin = getUnprintableTopMargin();
    double curBottomUnprintableMargin = getUnprintableBottomMargin();

    if (oldOrientation == PageFormat.PORTRAIT)
    {
      if (orientation == PageFormat.LANDSCAPE)
      {
        setUnprintableLeftMargin(curBottomUnprintableMargin);
        setUnprintableRightMargin(curTopUnprintableMargin);
        setUnprintableTopMargin(curLeftUnprintableMargin);
        setUnprintableBottomMargin(curRightUnprintableMargin);
      }
      else if (orientation == PageFormat.REVERSE_LANDSCAPE)
      {
        setUnprintableLeftMargin(curTopUnprintableMargin);
        setUnprintableRightMargin(curBottomUnprintableMargin);
        setUnprintableTopMargin(curLeftUnprintableMargin);
        setUnprintableBottomMargin(curRightUnprintableMargin);
      }
    }
    else if (oldOrientation == PageFormat.LANDSCAPE)
    {
      if (orientation == PageFormat.PORTRAIT)
      {
        setUnprintableLeftMargin(curTopUnprintableMargin);
        setUnprintableRightMargin(curBottomUnprintableMargin);
        setUnprintableTopMargin(curRightUnprintableMargin);
        setUnprintableBottomMargin(curLeftUnprintableMargin);
      }
      else if (orientation == PageFormat.REVERSE_LANDSCAPE)
      {
        setUnprintableLeftMargin(curRightUnprintableMargin);
        setUnprintableRightMargin(curLeftUnprintableMargin);
      }
    }
    else if (oldOrientation == PageFormat.REVERSE_LANDSCAPE)
    {
      if (orientation == PageFormat.PORTRAIT)
      {
        setUnprintableLeftMargin(curTopUnprintableMargin);
        setUnprintableRightMargin(curBottomUnprintableMargin);
        setUnprintableTopMargin(curLeftUnprintableMargin);
        setUnprintableBottomMargin(curRightUnprintableMargin);
      }
      else if (orientation == PageFormat.LANDSCAPE)
      {
        setUnprintableLeftMargin(curRightUnprintableMargin);
        setUnprintableRightMargin(curLeftUnprintableMargin);
      }
    }
    propertyChangeSupport.firePropertyChange(transformChars(""), new Integer(oldOrientation), new Integer(orientation));
  }

  /**
   * Has no effect; the page being printed is tracked internally.
   */
  public void setPageBeingPrinted(int newPageBeingPrinted)
  {
  }

  /**
   * Sets the pane to be printed on this <code>J2TextPrinter</code>.
   * Note: the original pane, not any cloned pane, is stored.
   */
  public void setPane(JTextPane newPane)
  {
    if (newPane == null)
      editorPane = new J2TextPrinter$NonFocusTraversableJTextPane(this); // Use a blank pane.
    else
    {
      editorPane = newPane;
      printPane = choosePane(editorPane);
    }

    previewStale = false;
    propertyChangeSupport.firePropertyChange(transformChars(""), null, null);
  }

  public void setPrintDialogResponse(boolean newPrintDialogResponse)
  {
  }

  /**
   * Sets whether the print dialog is shown before printing.
   */
  public void setPrintDialogUsed(boolean newPrintDialogUsed)
  {
    boolean oldPrintDialogUsed = printDialogUsed;
    printDialogUsed = newPrintDialogUsed;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Boolean(oldPrintDialogUsed), new Boolean(printDialogUsed));
  }

  /**
   * Sets the name of the print job.
   */
  public void setPrintJobName(String newPrintJobName)
  {
    String oldPrintJobName = printJobName;
    printJobName = newPrintJobName;
    propertyChangeSupport.firePropertyChange(transformChars(""), oldPrintJobName, printJobName);
  }

  /**
   * Sets the parent dialog used for the presentation of the print preview page setup dialog.
   */
  public void setPrintPreviewPageSetupDialog(Dialog newPrintPreviewPageSetupDialog)
  {
    printPreviewPageSetupDialog = newPrintPreviewPageSetupDialog;
    propertyChangeSupport.firePropertyChange(transformChars(""), null, null);
  }

  /**
   * Sets the scale factor (less than 1.0 to decrease size, but greater than 0) applied to preview pane during preview.
   */
  public void setPrintPreviewScale(double newPrintPreviewScale)
  {
    double oldPrintPreviewScale = printPreviewScale;
    printPreviewScale = newPrintPreviewScale;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldPrintPreviewScale), new Double(printPreviewScale));
  }

  /**
   * Sets whether printable area coordinates are used.
   */
  public void setPrintableAreaCoordinates(boolean newPrintableAreaCoordinates)
  {
    boolean oldPrintableAreaCoordinates = printableAreaCoordinates;
    printableAreaCoordinates = newPrintableAreaCoordinates;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Boolean(oldPrintableAreaCoordinates), new Boolean(printableAreaCoordinates));
  }

  public void setPrinting(boolean newPrinting)
  {
  }

  /**
   * Sets String returned from the getRightFooter method.
   */
  public void setRightFooter(String newRightFooter)
  {
    String oldRightFooter = rightFooter;
    rightFooter = newRightFooter;
    propertyChangeSupport.firePropertyChange(transformChars(""), oldRightFooter, rightFooter);
  }

  /**
   * Sets String returned from the getRightHeader method.
   */
  public void setRightHeader(String newRightHeader)
  {
    rightHeader = newRightHeader;
    propertyChangeSupport.firePropertyChange(transformChars(""), null, null);
  }

  /**
   * That is, the right margin in inches.
   */
  public void setRightMargin(double newRightMargin)
  {
    double oldRightMargin = rightMargin;
    rightMargin = newRightMargin;
    rightMarginPoints = pointsPerInch * rightMargin;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldRightMargin), new Double(rightMargin));
  }

  /**
   * Sets the scale factor applied to body text on the printed page.
   */
  public void setScale(double newScale)
  {
    double oldScale = scale;
    scale = newScale;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldScale), new Double(scale));
  }

  /**
   * Sets whether to use a separate print thread.
   */
  public void setSeparatePrintThread(boolean newSeparatePrintThread)
  {
    boolean oldSeparatePrintThread = separatePrintThread;
    separatePrintThread = newSeparatePrintThread;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Boolean(oldSeparatePrintThread), new Boolean(separatePrintThread));
  }

  /**
   * That is, the top margin in inches.
   */
  public void setTopMargin(double newTopMargin)
  {
    double oldTopMargin = topMargin;
    topMargin = newTopMargin;
    topMarginPoints = pointsPerInch * topMargin;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldTopMargin), new Double(topMargin));
  }

  /**
   * That is, the unprinted bottom margin in inches.
   */
  public void setUnprintableBottomMargin(double newUnprintableBottomMargin)
  {
    double oldUnprintableBottomMargin = unprintableBottomMargin;
    unprintableBottomMargin = newUnprintableBottomMargin;
    unprintableBottomPoints = pointsPerInch * unprintableBottomMargin;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldUnprintableBottomMargin), new Double(unprintableBottomMargin));
  }

  /**
   * That is, the unprinted left margin in inches.
   */
  public void setUnprintableLeftMargin(double newUnprintableLeftMargin)
  {
    double oldUnprintableLeftMargin = unprintableLeftMargin;
    unprintableLeftMargin = newUnprintableLeftMargin;
    unprintableLeftPoints = pointsPerInch * unprintableLeftMargin;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldUnprintableLeftMargin), new Double(unprintableLeftMargin));
  }

  /**
   * That is, the unprinted right margin in inches.
   */
  public void setUnprintableRightMargin(double newUnprintableRightMargin)
  {
    double oldUnprintableRightMargin = unprintableRightMargin;
    unprintableRightMargin = newUnprintableRightMargin;
    unprintableRightPoints = pointsPerInch * unprintableRightMargin;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldUnprintableRightMargin), new Double(unprintableRightMargin));
  }

  /**
   * That is, the unprinted top margin in inches.
   */
  public void setUnprintableTopMargin(double newUnprintableTopMargin)
  {
    double oldUnprintableTopMargin = unprintableTopMargin;
    unprintableTopMargin = newUnprintableTopMargin;
    unprintableTopPoints = pointsPerInch * unprintableTopMargin;
    propertyChangeSupport.firePropertyChange(transformChars(""), new Double(oldUnprintableTopMargin), new Double(unprintableTopMargin));
  }

  /**
   * Presents the page setup dialog allowing the user to modify the page format
   * characteristics (e.g. margins, orientation).
   * @see #showPrintPreviewDialog(Component)
   */
  public void showPageSetupDialog()
  {
    showPageSetupDialog(null);
  }

  /**
   * Presents the page setup dialog allowing the user to modify the page format
   * characteristics (e.g. margins, orientation).
   * @see #showPrintPreviewDialog(Component)
   */
  public void showPageSetupDialog(Container parentComponent)
  {
    if (parentComponent != null) parentComponent.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

    PageFormat pfNew = new PageFormat();

    writeToPageFormat(pfNew);

    PageFormat pfValid = printerJob.validatePage(pfNew);

    PageFormat pfReadout = printerJob.pageDialog(pfValid);

    readFromPageFormat(pfReadout);

    if (parentComponent != null) parentComponent.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
  }

  /**
   * Presents a 'print preview' dialog allowing the user to view the presented
   * formatting of the text (and output settings).
   * The parent component is used to determine a Frame for the dialog.
   * @see #showPageSetupDialog
   */
  public void showPrintPreviewDialog(Component parentComponent)
  {
    showPrintPreviewDialog(parentComponent, this);
  }

  /**
   * Presents a 'print preview' dialog allowing the user to view the presented
   * formatting of the text (and output settings).
   * The parent component is used to determine a Frame for the dialog.
   * @see #showPageSetupDialog
   */
  public void showPrintPreviewDialog(Component parentComponent, Pageable pageable)
  {
    Frame parentFrame = parentComponent instanceof Frame ? (Frame) parentComponent : (Frame) SwingUtilities.getAncestorOfClass(frameClass != null ? frameClass : (frameClass = loadClass(transformChars(""))), parentComponent);

    J2TextPrinter$PrintPreviewDialog printPreviewDialog = new J2TextPrinter$PrintPreviewDialog(this, parentFrame, transformChars(""), true, pageable);
    printPreviewDialog.setVisible(true);
    printPreviewDialog.dispose();
    previewStale = false;
  }

  /**
   * Specifies whether a page setup button should be added on the print preview dialog.  Defaults to true.
   */
  public void showPrintPreviewPageSetupButton(boolean newPrintPreviewPageSetupButton)
  {
    printPreviewPageSetupButton = newPrintPreviewPageSetupButton;
  }

  private void drawPlaceholder()
  {
    int bodyWidth = (int) (getPageWidth() - Math.max(unprintableLeftPoints, leftMarginPoints) - Math.max(unprintableRightPoints, rightMarginPoints));
    int pageHeight = (int) (getPageHeight() - Math.max(unprintableTopPoints, topMarginPoints) - Math.max(unprintableBottomPoints, bottomMarginPoints));
    int left = 0;
    int right = bodyWidth;
    int top = 0;
    int bottom = pageHeight;
    int headerGap = 27;

    Font headerFont = new Font(transformChars(""), Font.ITALIC, 16);
    g2.setFont(headerFont);
    FontMetrics headerMetrics = g2.getFontMetrics(headerFont);
    String headerText = transformChars("");
    g2.drawString(headerText, (right - left - headerMetrics.stringWidth(headerText)) / 2 + left, (bottom - top) / 2 - headerGap);

    Font bodyFont = new Font(transformChars(""), Font.PLAIN, 14);
    g2.setFont(bodyFont);
    FontMetrics bodyMetrics = g2.getFontMetrics(bodyFont);
    String bodyText = transformChars("");
    g2.drawString(bodyText, (right - left - bodyMetrics.stringWidth(bodyText)) / 2 + left, (bottom - top) / 2 + 20 - 7);
    bodyText = transformChars("");
    g2.drawString(bodyText, (right - left - bodyMetrics.stringWidth(bodyText)) / 2 + left, (bottom - top) / 2 + 20 + 10);
    bodyText = transformChars("");
    g2.drawString(bodyText, (right - left - bodyMetrics.stringWidth(bodyText)) / 2 + left, (bottom - top) / 2 + 20 + 27);
  }

  /**
   * Copies appropriate settings to page format: imageable area, physical page size, and orientation.
   */
  public void writeToPageFormat(PageFormat pf)
  {
    PageFormat defaultPageFormat = printerJob.defaultPage();
    Paper paper = new Paper();

    paper.setImageableArea(leftMarginPoints, topMarginPoints, defaultPageFormat.getWidth() - leftMarginPoints - rightMarginPoints, defaultPageFormat.getHeight() - topMarginPoints - bottomMarginPoints);
    paper.setSize(defaultPageFormat.getWidth(), defaultPageFormat.getHeight());

    pf.setPaper(paper);
    pf.setOrientation(getOrientation());
  }

  /**
   * XORs each character with a repeating five-value key.
   */
  private static String transformChars(String orig)
  {
    char[] array = orig.toCharArray();
    for (int i = 0, n = array.length; i < n; ++i)
      array[i] ^= ((i % 5 == 0) ? 6 : (i % 5 == 1) ? 97 : (i % 5 == 2) ? 60 : (i % 5 == 3) ? 7 : 52);

    return new String(array);
  }
}
