package formes;

import WelsaTor.NodeProject;

import ihm.Jmct;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Fenêtre interne d'un diagramme : fermable, redimensionnable, agrandissable et iconifiable.
 * Sa fermeture retire son noeud de l'arbre.
 */
public abstract class JMCTAbstractInternalFrame extends JInternalFrame {

    public JMCTAbstractInternalFrame() {
        super("", true, true, true, true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addInternalFrameListener(new InternalFrameAdapter() {

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                getFrm().getExplorer().supprimerNode(getNode());
            }
        });
    }

    public abstract Jmct getFrm();

    public abstract NodeProject getNode();
}
