/*
 * A mutable pair of integer coordinates, serializable so it can be written to file together with
 * the diagram's components.
 */
package jmct;

import java.io.Serializable;

/**
 * Point du diagramme : coordonnées entières, sauvegardé avec les composants.
 */
public class Point implements Serializable {

    private int x;
    private int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
