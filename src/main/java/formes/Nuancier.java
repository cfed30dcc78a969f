package formes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JLabel;

/**
 * Pastille de couleur des boîtes de propriétés, comme celles de FormeActeur : son fond garde la
 * couleur en cours, un clic ouvre le choix de couleur.
 */
class Nuancier extends JLabel {

    Nuancier(Color couleur) {
        setBackground(couleur);
        setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        setOpaque(true);
        setPreferredSize(new Dimension(54, 14));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // the chooser returns null when cancelled: keep the current colour
                Color choix = JColorChooser.showDialog(getParent(), "choix de couleur ", getBackground());
                if (choix != null) {
                    setBackground(choix);
                }
            }
        });
    }
}
