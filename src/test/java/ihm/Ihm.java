/*
 * Drives the Swing window from a test thread. edt runs a task on the event thread with
 * invokeAndWait and hands back its result, while plusTard queues a task without waiting, so a
 * modal dialog that the task opens does not block the test. dialogue polls the windows until a
 * dialog shows. repondre and choisirFichier then use trouver to find the option pane or file
 * chooser inside that dialog, answer it on the event thread, and call attendre so the events it
 * leads to are processed. souris and clic send synthetic mouse press, drag and release events
 * straight to a page.
 */
package ihm;

import formes.PageMCT;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: run on the event thread, find a shown dialog and its parts, press the mouse on
 * a page as a user would.
 */
public class Ihm {

    /**
     * Every window from Window.getWindows is disposed before the new frame is made, so dialogue
     * cannot pick up a dialog left over from an earlier test.
     */
    public static Jmct demarrer() {
        return edt(new Callable<Jmct>() {
            public Jmct call() {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
                Jmct frm = new Jmct();
                frm.setVisible(true);
                return frm;
            }
        });
    }

    /**
     * The call is made off the event thread and blocks until the task has run there, because
     * invokeAndWait refuses to run on the event thread itself. The AtomicReference carries the
     * result back to the calling thread. A checked exception from call is wrapped inside run, and
     * invokeAndWait then reports it, so the test thread always sees a RuntimeException.
     */
    public static <T> T edt(final Callable<T> c) {
        final AtomicReference<T> r = new AtomicReference<T>();
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    try {
                        r.set(c.call());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return r.get();
    }

    /**
     * Adapts a Runnable to the Callable form; the null result is discarded.
     */
    public static void edt(final Runnable r) {
        edt(new Callable<Object>() {
            public Object call() {
                r.run();
                return null;
            }
        });
    }

    /** Runs r later on the event thread, for an action that opens a modal dialog. */
    public static void plusTard(Runnable r) {
        // invokeLater returns at once, so the test can go on to dialogue() while the dialog's own
        // event loop runs on the event thread.
        SwingUtilities.invokeLater(r);
    }

    /** Waits for a dialog to show, and returns the newest. */
    public static JDialog dialogue() {
        // Gives up after 100 polls 50 ms apart, roughly five seconds. Each poll scans the windows
        // on the event thread and keeps the last showing JDialog in getWindows order.
        for (int i = 0; i < 100; i++) {
            JDialog d = edt(new Callable<JDialog>() {
                public JDialog call() {
                    JDialog dernier = null;
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            dernier = (JDialog) w;
                        }
                    }
                    return dernier;
                }
            });
            if (d != null) {
                return d;
            }
            pause(50);
        }
        throw new AssertionError("no dialog shown");
    }

    /** Answers the shown option pane with the value given, and returns its message. */
    public static String repondre(final Object valeur) {
        // Takes the first JOptionPane in the newest dialog. Setting its value closes the pane's
        // dialog, which lets the modal call started with plusTard return.
        final JOptionPane pane = trouver(dialogue(), JOptionPane.class, 0);
        edt(new Runnable() {
            public void run() {
                pane.setValue(valeur);
            }
        });
        attendre();
        return pane.getMessage().toString();
    }

    /** Chooses the file in the shown file chooser. */
    public static void choisirFichier(final File f) {
        // approveSelection closes the chooser as if the user had approved it, so the pending open
        // or save dialog call returns the chosen file.
        final JFileChooser fc = trouver(dialogue(), JFileChooser.class, 0);
        edt(new Runnable() {
            public void run() {
                fc.setSelectedFile(f);
                fc.approveSelection();
            }
        });
        attendre();
    }

    /**
     * Runs three empty round trips through the event queue. Each one waits until the events queued
     * before it have run, so the work posted by a closed dialog is finished. Work that is
     * re-queued more than three hops deep is not waited for.
     */
    public static void attendre() {
        for (int i = 0; i < 3; i++) {
            edt(new Runnable() {
                public void run() {
                }
            });
        }
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt is turned into an unchecked failure of the test.
            throw new RuntimeException(e);
        }
    }

    /** The i-th component of type k in c, depth first, or null. */
    public static <T> T trouver(Container c, Class<T> k, int i) {
        // The count sits in a one-element array shared by every level of the recursion, so matches
        // keep being counted across nested containers. For example, i = 1 returns the second match
        // in depth-first pre-order.
        int[] reste = {i};
        return k.cast(chercher(c, k, reste));
    }

    private static Component chercher(Container c, Class<?> k, int[] reste) {
        for (Component e : c.getComponents()) {
            // The post-decrement compares before counting down: a match is returned only when the
            // count is already 0, and each earlier match lowers it by one. A match that is not
            // returned is still searched inside.
            if (k.isInstance(e) && reste[0]-- == 0) {
                return e;
            }
            if (e instanceof Container) {
                Component r = chercher((Container) e, k, reste);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    public static AbstractButton bouton(Container c, String texte) {
        // Tries match 0, 1, 2 and so on, stopping at the first index that finds no button. A
        // button matches on either its text or its tooltip.
        for (int i = 0; trouver(c, AbstractButton.class, i) != null; i++) {
            AbstractButton b = trouver(c, AbstractButton.class, i);
            if (texte.equals(b.getText()) || texte.equals(b.getToolTipText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + texte);
    }

    /**
     * doClick runs synchronously on the event thread. For an action that opens a modal dialog, use
     * plusTard instead, or this call does not return.
     */
    public static void cliquer(final AbstractButton b) {
        edt(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    /** Presses at (x1, y1), drags to (x2, y2) and releases, with the button given. */
    public static void souris(final PageMCT page, final int bouton, final int x1, final int y1, final int x2, final int y2) {
        edt(new Runnable() {
            public void run() {
                // Any button other than BUTTON1 gets the button-3 mask.
                int masque = bouton == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
                long t = System.currentTimeMillis();
                page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_PRESSED, t, masque, x1, y1, 1, false, bouton));
                // A drag is sent only when the two points differ, so a plain click is just a press
                // and a release.
                if (x1 != x2 || y1 != y2) {
                    page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_DRAGGED, t, masque, x2, y2, 1, false, bouton));
                }
                // The release carries no modifier mask, because no button is held down after it.
                page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_RELEASED, t, 0, x2, y2, 1, false, bouton));
                page.paint(page.getGraphics());
            }
        });
    }

    /**
     * A left press and release at one point, with no drag.
     */
    public static void clic(PageMCT page, int x, int y) {
        souris(page, MouseEvent.BUTTON1, x, y, x, y);
    }
}
