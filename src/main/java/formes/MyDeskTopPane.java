/*
 * Desktop pane that paints fond.png stretched over its whole area, falling back to the default
 * painting when no image was created.
 */
package formes;

import ihm.Jmct;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JDesktopPane;

public class MyDeskTopPane extends JDesktopPane {
    Image backGround;
    Jmct frm;

    public MyDeskTopPane(Jmct frm)
    {
        Toolkit tk = Toolkit.getDefaultToolkit();
        backGround = tk.createImage(getClass().getResource("/Images/fond.png"));
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        if (backGround != null)
        {
            // Passing this as observer repaints the pane once the asynchronously loaded image is
            // ready.
            g.drawImage(backGround, 0, 0, getSize().width, getSize().height, this);
        }
        else
        {
            super.paintComponent(g);
        }


     
    }

}
