/*
 * Runs a print job on its own thread. It builds a PrinterJob on the shared J2TextPrinter, sets the
 * pageable, job name and copy count, then prints either directly or after the user confirms the
 * print dialog. Afterwards it clears the page counter, the printing flag and the preview state,
 * and fires property change events along the way.
 */
package com.pridarel.j2textprinter;

import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

class J2TextPrinter$PrintThread extends Thread
{
    private final J2TextPrinter printer;
    Pageable pageable;

    J2TextPrinter$PrintThread(J2TextPrinter printer, Pageable pageable)
    {
        this.printer = printer;
        this.pageable = pageable;
    }

    //~ Methods ----------------------------------------------------------------

    public void run()
    {
        // The static dialog flag is copied once into a local, so a later change does not affect
        // this run.
        boolean dialogFlag = J2TextPrinter$PrintPreviewDialog.dialogFlag;
        printer.printerJob = PrinterJob.getPrinterJob();
        printer.pageFormat = printer.printerJob.defaultPage();
        printer.printerJob.setPageable(pageable);
        printer.printerJob.setJobName(printer.getPrintJobName());
        printer.printerJob.setCopies(printer.getNumberOfCopies());

        try
        {
            if(dialogFlag)
            {
                printer.printerJob.print();
            }
            else if(printer.isPrintDialogUsed())
            {
                // The dialog result is kept on the printer; false means the user cancelled, and
                // nothing is printed.
                printer.printDialogResponse = printer.printerJob.printDialog();
                printer.propertyChangeSupport.firePropertyChange(xorChars(""),
                                                                 null, null);

                if(dialogFlag ||
                       printer.printDialogResponse)
                {

                    // Margins are measured from the job as the dialog left it, before printing
                    // starts.
                    printer.determineUnprintableMargins(printer.printerJob);
                    printer.printerJob.print();
                    if(dialogFlag)
                       printer.printerJob.print();
                }
            }
            else
            {
                printer.printerJob.print();
             }
        }
        catch(PrinterException ex)
        {
            // Errors are only written to standard output, and the cleanup below still runs.
            System.out.println(xorChars("") + ex);
        }

        // This cleanup runs after success, cancel or a PrinterException alike.
        printer.pageBeingPrinted = 0;
        printer.propertyChangeSupport.firePropertyChange(xorChars(""),
                                                         null, null);
        printer.printing = false;
        printer.propertyChangeSupport.firePropertyChange(xorChars(""),
                                                         null, null);
        printer.previewStale = false;
        if (printer.printFrame != null)
            printer.printFrame.dispose(); // Null if no page was counted.
        printer.printFrame = null;
        printer.previewPane = null;
     }

    // Decodes a string by XOR-ing each character with a repeating 5-value key
    private static String xorChars(String encoded)
    {
    	// Index i uses key entry i % 5, so the sixth character reuses the first value, and
    	// applying the method twice returns the input.
    	char[] chars = encoded.toCharArray();
    	for(int i = 0, n = chars.length; i < n; i++)
    	{
    	    chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 56 : i % 5 == 1 ? 62 : i % 5 == 2 ? 119 : i % 5 == 3 ? 93 : 66));
    	}
    	return new String(chars);
    }
}
