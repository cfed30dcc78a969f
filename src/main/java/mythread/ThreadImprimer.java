/*
 * Prints a page in a SwingWorker that is also its own Printable. The dialog and the job run off
 * the event thread, and done reports any failure on the event thread.
 */
package mythread;

import formes.PageMCT;

import ihm.Jmct;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Imprime une page MCT : la boîte d'impression d'abord, puis la page réduite au papier.
 */
public class ThreadImprimer extends SwingWorker<Void, Void> implements Printable {

    private Jmct frm;
    private PageMCT page;
    private String titre;

    public ThreadImprimer(Jmct frm, PageMCT page, String titre) {
        this.frm = frm;
        this.page = page;
        this.titre = titre;
    }

    @Override
    protected Void doInBackground() throws PrinterException {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(titre);
        job.setPrintable(this);
        // If the user cancels the dialog, nothing is printed and no message is shown.
        if (job.printDialog()) {
            job.print();
        }
        return null;
    }

    @Override
    protected void done() {
        // get rethrows a failure from doInBackground wrapped in an exception, and getCause gives
        // the original printer error.
        try {
            get();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(frm, "L'impression a échoué.\n" + e.getCause(), titre, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Une seule page : le MCT mis à l'échelle de la zone imprimable.
     */
    public int print(Graphics g, PageFormat pf, int index) {
        // Only index 0 exists, so the job always prints one page.
        if (index > 0) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D) g;
        // Translating before scaling keeps the margins unscaled.
        g2d.translate(pf.getImageableX(), pf.getImageableY());
        // The smaller ratio is used on both axes, which keeps the aspect ratio. With a 500x700
        // printable area and a 1000x700 page, the scale is min(0.5, 1.0) = 0.5. A smaller page is
        // enlarged.
        double echelle = Math.min(pf.getImageableWidth() / page.getWidth(), pf.getImageableHeight() / page.getHeight());
        g2d.scale(echelle, echelle);
        page.paint(g2d);
        return PAGE_EXISTS;
    }
}
