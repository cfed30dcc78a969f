/*
 * Draws a yellow note sized to its text, with the lower-right corner cut off and folded, and one
 * text line drawn for each line of the name.
 */
package jmct;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * <b>PostIt</b> est une note jaune au coin replié, posée sur le diagramme avec les
 * commentaires.
 */
public class PostIt extends ComposantMct implements Serializable {

    public PostIt(int x, int y) {
        super(x, y, 80, 40);
        setNom("Post It");
    }

    public void paint(Graphics g) {
        adapterTaille(g, getNom());
        // The first baseline sits one font height below the top, and each following line moves
        // down by that same height.
        int h = g.getFontMetrics().getHeight(), ligne = getY() + h;
        // A five-point outline whose lower-right corner is cut diagonally by 10 px. The two
        // drawLine calls below draw the fold.
        int xs[] = {getX(), getX() + getWidth(), getX() + getWidth(), getX() + getWidth() - 10, getX()};
        int ys[] = {getY(), getY(), getY() + getHeight() - 10, getY() + getHeight(), getY() + getHeight()};
        g.setColor(new Color(255, 255, 153));
        g.fillPolygon(xs, ys, 5);
        g.setColor(Color.GRAY);
        g.drawPolygon(xs, ys, 5);
        g.drawLine(getX() + getWidth() - 10, getY() + getHeight(), getX() + getWidth() - 10, getY() + getHeight() - 10);
        g.drawLine(getX() + getWidth() - 10, getY() + getHeight() - 10, getX() + getWidth(), getY() + getHeight() - 10);
        g.setColor(Color.BLACK);
        // The name is trimmed, so blank lines at either end are not drawn, then split on newlines.
        for (String l : getNom().trim().split("\n")) {
            g.drawString(l, getX() + 10, ligne);
            ligne += h;
        }
        if (isSelected()) {
            g.setColor(Color.RED);
            // The selection frame is drawn 4 px outside the note on every side.
            g.drawRect(getX() - 4, getY() - 4, getWidth() + 8, getHeight() + 8);
        }
    }
}
