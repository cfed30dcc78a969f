package jmct;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.io.Serializable;

/**
 * <b>LienCommentaire</b> relie un commentaire ou un post-it au composant qu'il annote : un trait
 * pointillé, sans flèche ni étiquette.
 */
public class LienCommentaire extends Lien implements Serializable {

    public LienCommentaire(ComposantMct source, ComposantMct destination) {
        super(source, destination);
    }

    @Override
    public void paint(Graphics g) {
        // No arrowhead and no label; nom is never drawn.
        int[] e = extremites();
        Graphics2D g2d = (Graphics2D) g;
        Stroke trait = g2d.getStroke();
        // Dashes of 4 px on, 4 px off.
        g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[]{4, 4}, 0));
        g.setColor(isSelected() ? Color.RED : getCouleur());
        g.drawLine(e[0], e[1], e[2], e[3]);
        // Restores the stroke, because g is shared with whatever is painted next.
        g2d.setStroke(trait);
    }
}
