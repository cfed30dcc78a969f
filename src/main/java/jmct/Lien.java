package jmct;

import Outils.Parametre;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Line2D;
import java.io.Serializable;

/**
 * <b>Lien</b> relie deux composants (un événement et une opération, une règle d'une opération
 * et un événement, ...) par une flèche, avec une étiquette : la lettre que la condition de
 * synchronisation utilise.
 */
public class Lien implements Serializable {

    /**
     * Both ends are serialized with the link, so ComposantMct must be serializable.
     */
    private ComposantMct source;
    private ComposantMct destination;
    private String nom = "";
    private Color couleur = Parametre.clLien;
    private boolean selected;

    public Lien(ComposantMct source, ComposantMct destination) {
        this.source = source;
        this.destination = destination;
    }

    public ComposantMct getSource() {
        return source;
    }

    public ComposantMct getDestination() {
        return destination;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public Color getCouleur() {
        return couleur;
    }

    public void setCouleur(Color couleur) {
        this.couleur = couleur;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Le point où la droite partant du centre de c vers (vx, vy) sort du rectangle de c.
     */
    protected static int[] bord(ComposantMct c, int vx, int vy) {
        // Example: c at (0, 0), 100×40, has its centre at (50, 20). Towards (250, 20), dx = 200
        // and t = 50/200 = 0.25, giving (100, 20) on the right edge.
        double cx = c.getX() + c.getWidth() / 2.0, cy = c.getY() + c.getHeight() / 2.0;
        double dx = vx - cx, dy = vy - cy;
        double t = Math.min(dx == 0 ? Double.MAX_VALUE : c.getWidth() / 2.0 / Math.abs(dx),
                dy == 0 ? Double.MAX_VALUE : c.getHeight() / 2.0 / Math.abs(dy));
        // When the target lies inside the rectangle, the target point itself is returned. When it
        // equals the centre, t becomes 1 and the centre is returned.
        if (t > 1) {
            t = 1;
        }
        return new int[]{(int) (cx + dx * t), (int) (cy + dy * t)};
    }

    /**
     * @return {x1, y1, x2, y2} : du bord de la source au bord de la destination
     */
    protected int[] extremites() {
        // Each end aims at the other component's centre, so the line follows the centre-to-centre
        // line.
        int[] a = bord(source, destination.getX() + destination.getWidth() / 2, destination.getY() + destination.getHeight() / 2);
        int[] b = bord(destination, source.getX() + source.getWidth() / 2, source.getY() + source.getHeight() / 2);
        return new int[]{a[0], a[1], b[0], b[1]};
    }

    /**
     * @return TRUE si le point (x, y) est à moins de 4 pixels du lien
     */
    public boolean isSelected(int x, int y) {
        int[] e = extremites();
        // The hit tolerance is 4 pixels from the segment, not from the infinite line.
        return Line2D.ptSegDist(e[0], e[1], e[2], e[3], x, y) < 4;
    }

    public void paint(Graphics g) {
        int[] e = extremites();
        // Red while selected overrides the link's own colour.
        g.setColor(selected ? Color.RED : couleur);
        g.drawLine(e[0], e[1], e[2], e[3]);
        // The arrowhead sits at the destination: two points 10 px back at ±0.4 rad from the line.
        double angle = Math.atan2(e[3] - e[1], e[2] - e[0]);
        int xs[] = {e[2], (int) (e[2] - 10 * Math.cos(angle - 0.4)), (int) (e[2] - 10 * Math.cos(angle + 0.4))};
        int ys[] = {e[3], (int) (e[3] - 10 * Math.sin(angle - 0.4)), (int) (e[3] - 10 * Math.sin(angle + 0.4))};
        g.fillPolygon(xs, ys, 3);
        // The label is drawn 4 px right of and above the midpoint.
        g.drawString(nom, (e[0] + e[2]) / 2 + 4, (e[1] + e[3]) / 2 - 4);
    }
}
