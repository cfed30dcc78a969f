/*
 * Builds a two-row tool palette for the main Jmct window. The upper toolbar holds file commands,
 * drawing-mode toggles, a grid toggle and two extra command buttons. The lower toolbar holds more
 * drawing-mode toggles, shown by their tooltips as mail, phone, fax, network and database items.
 * Every drawing-mode toggle in either row belongs to one ButtonGroup, and its handler only writes
 * a Parametre constant into the shared string etat, which other code reads through getEtat.
 * Command buttons do no work here and forward to methods of the window, while the grid toggle
 * flips afficheGrille and repaints the selected project's page. initComponents must run before
 * anything touches a widget, so the constructor calls it first.
 */
package formes;

import Outils.Parametre;

import ihm.Jmct;

import javax.swing.JToolBar;

/**
 * A panel made of the two toolbars stacked vertically. It holds no drawing logic; it only records
 * the chosen mode string and the grid flag, and hands command clicks to the window.
 */
public class BarOutil extends javax.swing.JPanel {

    /**
     * Holds the current drawing mode as a Parametre E_ constant. It starts as E_RIEN and is
     * replaced on each mode-button click. Nothing here checks the value passed to setEtat, so any
     * string can be stored.
     */
    private String etat;
    /**
     * Grid visibility flag, kept in step with the selected state of jTBGrille. Both start true.
     * The grid handler flips this field instead of reading the button, so the two stay equal only
     * while every change goes through a button click or setAfficheGrille.
     */
    private boolean afficheGrille;
    /**
     * The owning main window. All command buttons and the grid repaint reach it, so it must be
     * non-null before any button is clicked, although construction itself never dereferences it.
     */
    private Jmct frm;
    /**
     * Creates new form BarOutil
     */
    public BarOutil(Jmct frm) {
        // Must come first because it creates every widget, including the jTBGrille that
        // setAfficheGrille touches. Any widget access before this line would hit null fields.
        initComponents();
        // Stored after the widgets exist. This order causes no trouble because listeners read frm
        // only when a button is clicked, never during construction.
        this.frm = frm;
        // initComponents shows the selection toggle as pressed, but that does not set etat.
        // getEtat returns E_RIEN until a mode button is clicked or setEtat is called.
        etat = Parametre.E_RIEN;
        // Matches the jTBGrille.setSelected(true) done in initComponents, so the flag and the
        // button agree from the start.
        afficheGrille = true;

    }

    /**
     * Stores the string as given and does not change which toggle looks pressed. A caller that
     * switches mode in code should also select the matching button through one of the getters
     * below, or the toolbar will show a different mode from etat.
     */
    public void setEtat(String val) {
        etat = val;
    }

    /**
     * Returns exactly the last value written by setEtat, which every mode handler uses, or E_RIEN
     * if none has run yet.
     */
    public String getEtat() {
        return etat;
    }

    /**
     * Returns the live lower toolbar itself, so changes a caller makes to it show up directly in
     * this panel.
     */
    public JToolBar getBarExtra() {
        return BarExtra;
    }

    /**
     * The handlers below use this getter to reach the window; it returns the reference given to
     * the constructor.
     */
    public Jmct getFrm() {
        return frm;
    }

    /**
     * Returns the flag, not the button state. The two agree as long as changes go through the grid
     * button or setAfficheGrille.
     */
    public boolean isAfficheGrille() {
        return afficheGrille;
    }

    /**
     * Updates the flag and the button together so they cannot drift apart.
     * JToggleButton.setSelected fires no ActionEvent, so this does not run
     * jTBGrilleActionPerformed and the flag is not flipped back. It also does not repaint, so the
     * caller must repaint the page for the change to show.
     */
    public void setAfficheGrille(boolean val) {
        afficheGrille = val;
        jTBGrille.setSelected(val);

    }

    /**
     * Hands out the live toggle so other code can select it. Selecting it programmatically fires
     * no ActionEvent, so such a caller must also call setEtat with E_SELECTION to keep etat in
     * line.
     */
    public javax.swing.JToggleButton getjBtSelection() {
        return jBtSelection;
    }


    /**
     * Same contract as getjBtSelection: selecting this toggle in code does not set etat to
     * E_ACTEUR, so the caller must do that too.
     */
    public javax.swing.JToggleButton getjBtActeur() {
        return jBtActeur;
    }

    /**
     * Same contract: selecting it in code leaves etat unchanged until
     * setEtat(Parametre.E_EVENEMENT) is called.
     */
    public javax.swing.JToggleButton getjBtEvenement() {
        return jBtEvenement;
    }

    /**
     * Same contract: selecting it in code leaves etat unchanged until
     * setEtat(Parametre.E_OPERATION) is called.
     */
    public javax.swing.JToggleButton getjBtOperation() {
        return jBtOperation;
    }



    
    /**
     * Returns the live upper toolbar; as with getBarExtra, this is the same object laid out in
     * this panel.
     */
    public JToolBar getBarPrincipale(){
        return barPrincipale;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // One group spans the mode toggles of both toolbars, so pressing any of them in either row
        // releases the previous one. A ButtonGroup does not let the user release the current
        // button by clicking it again; a repeat click just runs its handler again with the same
        // constant.
        buttonGroup1 = new javax.swing.ButtonGroup();
        barPrincipale = new javax.swing.JToolBar();
        jBtNew = new javax.swing.JButton();
        jBtOuvrir = new javax.swing.JButton();
        jBtEnregistrer = new javax.swing.JButton();
        jBtEnregistrerSous = new javax.swing.JButton();
        jBTImprimer = new javax.swing.JButton();
        jBtExporter = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JToolBar.Separator();
        jBtSelection = new javax.swing.JToggleButton();
        jBtOperation = new javax.swing.JToggleButton();
        jBtEvenement = new javax.swing.JToggleButton();
        jBtLien = new javax.swing.JToggleButton();
        jBtActeur = new javax.swing.JToggleButton();
        jSeparator3 = new javax.swing.JToolBar.Separator();
        jToggleButton6 = new javax.swing.JToggleButton();
        jToggleButton1 = new javax.swing.JToggleButton();
        jToggleButton3 = new javax.swing.JToggleButton();
        jToggleButton16 = new javax.swing.JToggleButton();
        jTBGrille = new javax.swing.JToggleButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        // Created here with the other widgets, but its buttons are only added after the upper bar
        // is filled.
        BarExtra = new javax.swing.JToolBar();
        jToggleButton4 = new javax.swing.JToggleButton();
        jSeparator5 = new javax.swing.JToolBar.Separator();
        jToggleButton7 = new javax.swing.JToggleButton();
        jToggleButton8 = new javax.swing.JToggleButton();
        jToggleButton9 = new javax.swing.JToggleButton();
        jSeparator4 = new javax.swing.JToolBar.Separator();
        jToggleButton10 = new javax.swing.JToggleButton();
        jToggleButton20 = new javax.swing.JToggleButton();
        jToggleButton15 = new javax.swing.JToggleButton();
        jSeparator2 = new javax.swing.JToolBar.Separator();
        jToggleButton14 = new javax.swing.JToggleButton();
        jToggleButton19 = new javax.swing.JToggleButton();
        jToggleButton11 = new javax.swing.JToggleButton();

        setAutoscrolls(true);

        // The white background is set on the upper bar only; the lower bar keeps the look-and-feel
        // default.
        barPrincipale.setBackground(new java.awt.Color(255, 255, 255));
        // Not floatable, so the bar cannot be dragged out of the panel and the two-row GroupLayout
        // set at the end stays intact.
        barPrincipale.setFloatable(false);
        // With rollover on, a button's border is drawn only while the mouse is over it.
        barPrincipale.setRollover(true);
        barPrincipale.setAutoscrolls(true);

        // getResource returns null for a missing path, and ImageIcon(URL) then throws a
        // NullPointerException, so each icon path here must exist under /Images exactly as
        // spelled. Lookup inside a jar is case-sensitive, which matters for names such as
        // main.PNG.
        jBtNew.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/newG.png"))); // NOI18N
        jBtNew.setToolTipText("Nouveau MCT");
        // Not focusable, so clicking a toolbar button leaves keyboard focus where it was. Every
        // button in both bars gets the same setting.
        jBtNew.setFocusable(false);
        // No button in either bar is given text, only an icon and a tooltip, so these
        // text-position settings have no visible effect.
        jBtNew.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtNew.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Each listener is an anonymous class that only forwards to the private handler of the
        // same button, so behaviour changes belong in the handler methods further down.
        jBtNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtNewActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtNew);

        jBtOuvrir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/openG.png"))); // NOI18N
        jBtOuvrir.setToolTipText("Ouvrir");
        jBtOuvrir.setFocusable(false);
        jBtOuvrir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtOuvrir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtOuvrir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtOuvrirActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtOuvrir);

        jBtEnregistrer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/saveG.png"))); // NOI18N
        jBtEnregistrer.setToolTipText("Enregistrer");
        jBtEnregistrer.setFocusable(false);
        jBtEnregistrer.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtEnregistrer.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtEnregistrer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtEnregistrerActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtEnregistrer);

        jBtEnregistrerSous.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/saveasG.png"))); // NOI18N
        jBtEnregistrerSous.setToolTipText("Enregistrer sous ");
        jBtEnregistrerSous.setFocusable(false);
        jBtEnregistrerSous.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtEnregistrerSous.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtEnregistrerSous.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtEnregistrerSousActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtEnregistrerSous);

        jBTImprimer.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/printG.png"))); // NOI18N
        jBTImprimer.setToolTipText("Imprimer");
        jBTImprimer.setFocusable(false);
        jBTImprimer.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBTImprimer.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBTImprimer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBTImprimerActionPerformed(evt);
            }
        });
        barPrincipale.add(jBTImprimer);

        jBtExporter.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/image_exportG.png"))); // NOI18N
        jBtExporter.setToolTipText("Exporter sous forme image");
        jBtExporter.setFocusable(false);
        jBtExporter.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtExporter.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtExporter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtExporterActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtExporter);
        // Separates the file commands from the drawing-mode toggles that follow.
        barPrincipale.add(jSeparator1);

        // Joined to buttonGroup1 before being added to a bar. Group membership does not depend on
        // which bar holds the button, so moving a toggle to the other bar keeps it exclusive with
        // every other mode.
        buttonGroup1.add(jBtSelection);
        jBtSelection.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/main.PNG"))); // NOI18N
        // Purely visual: pre-selecting here fires no listener, so etat is not set to E_SELECTION
        // at this point.
        jBtSelection.setSelected(true);
        jBtSelection.setToolTipText("Mode selection");
        jBtSelection.setFocusable(false);
        jBtSelection.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtSelection.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtSelection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtSelectionActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtSelection);

        // Operation toggle; its handler sets E_OPERATION and it is exposed through
        // getjBtOperation.
        buttonGroup1.add(jBtOperation);
        jBtOperation.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Operation.png"))); // NOI18N
        jBtOperation.setToolTipText("Opération");
        jBtOperation.setFocusable(false);
        jBtOperation.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtOperation.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtOperation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtOperationActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtOperation);

        buttonGroup1.add(jBtEvenement);
        jBtEvenement.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/EvtInterne.png"))); // NOI18N
        jBtEvenement.setToolTipText("Evenement");
        jBtEvenement.setFocusable(false);
        jBtEvenement.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtEvenement.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtEvenement.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtEvenementActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtEvenement);

        // Link toggle; unlike its neighbours it has no public getter, so outside code cannot
        // select it directly.
        buttonGroup1.add(jBtLien);
        jBtLien.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/LienMCT.png"))); // NOI18N
        jBtLien.setToolTipText("Lien");
        jBtLien.setFocusable(false);
        jBtLien.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtLien.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtLien.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtLienActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtLien);

        buttonGroup1.add(jBtActeur);
        jBtActeur.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/acteur.png"))); // NOI18N
        jBtActeur.setToolTipText("Acteur");
        jBtActeur.setFocusable(false);
        jBtActeur.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jBtActeur.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jBtActeur.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtActeurActionPerformed(evt);
            }
        });
        barPrincipale.add(jBtActeur);
        // Separates the first five mode toggles from the comment, note and disabled shape toggles
        // after it.
        barPrincipale.add(jSeparator3);

        // Comment-mode toggle; being in the same group, it releases whichever shape mode was
        // active.
        buttonGroup1.add(jToggleButton6);
        jToggleButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/commentaire.png"))); // NOI18N
        jToggleButton6.setToolTipText("Commentaire");
        jToggleButton6.setFocusable(false);
        jToggleButton6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton6ActionPerformed(evt);
            }
        });
        barPrincipale.add(jToggleButton6);

        buttonGroup1.add(jToggleButton1);
        jToggleButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/postit2.png"))); // NOI18N
        jToggleButton1.setToolTipText("Post It");
        jToggleButton1.setFocusable(false);
        jToggleButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });
        barPrincipale.add(jToggleButton1);

        buttonGroup1.add(jToggleButton3);
        jToggleButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/cadre.png"))); // NOI18N
        jToggleButton3.setToolTipText("Cadre");
        jToggleButton3.setEnabled(false);
        jToggleButton3.setFocusable(false);
        jToggleButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        barPrincipale.add(jToggleButton3);

        buttonGroup1.add(jToggleButton16);
        jToggleButton16.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Cercle.png"))); // NOI18N
        jToggleButton16.setToolTipText("Cercle");
        jToggleButton16.setEnabled(false);
        jToggleButton16.setFocusable(false);
        jToggleButton16.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton16.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        barPrincipale.add(jToggleButton16);

        // The grid toggle is not added to buttonGroup1, so it turns on and off by itself without
        // affecting the current drawing mode. It has no tooltip.
        jTBGrille.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Regle.png"))); // NOI18N
        // Starts pressed to match afficheGrille = true, which the constructor sets later.
        jTBGrille.setSelected(true);
        jTBGrille.setFocusable(false);
        jTBGrille.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jTBGrille.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jTBGrille.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTBGrilleActionPerformed(evt);
            }
        });
        barPrincipale.add(jTBGrille);

        // Plain command button, not a toggle: it keeps no state and never changes etat.
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/don.png"))); // NOI18N
        jButton2.setToolTipText("Je veux faire un don");
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        barPrincipale.add(jButton2);

        // Its handler opens an information window directly instead of calling a Jmct method.
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/informations.png"))); // NOI18N
        jButton3.setToolTipText("Informations sur le site");
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        barPrincipale.add(jButton3);

        // The lower bar gets the same non-floating, rollover behaviour as the upper one, but no
        // background colour.
        BarExtra.setFloatable(false);
        BarExtra.setRollover(true);

        // Every toggle in this lower bar joins the same buttonGroup1 as the upper mode toggles, so
        // only one mode is active across both rows.
        buttonGroup1.add(jToggleButton4);
        jToggleButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/humain.png"))); // NOI18N
        jToggleButton4.setToolTipText("Humain");
        jToggleButton4.setFocusable(false);
        jToggleButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton4ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton4);
        // Separators split this bar into four clusters: the human item, paper items, phone and fax
        // items, then network, database and mail items.
        BarExtra.add(jSeparator5);

        buttonGroup1.add(jToggleButton7);
        jToggleButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/CourrierPostal.png"))); // NOI18N
        jToggleButton7.setToolTipText("Courrier");
        jToggleButton7.setFocusable(false);
        jToggleButton7.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton7.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton7ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton7);

        buttonGroup1.add(jToggleButton8);
        jToggleButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/document.png"))); // NOI18N
        jToggleButton8.setToolTipText("Document");
        jToggleButton8.setFocusable(false);
        jToggleButton8.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton8.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton8ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton8);

        buttonGroup1.add(jToggleButton9);
        jToggleButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/rapport.png"))); // NOI18N
        jToggleButton9.setToolTipText("Dossier");
        jToggleButton9.setFocusable(false);
        jToggleButton9.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton9.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton9ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton9);
        BarExtra.add(jSeparator4);

        buttonGroup1.add(jToggleButton10);
        jToggleButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Tel.png"))); // NOI18N
        jToggleButton10.setToolTipText("Téléphone");
        jToggleButton10.setFocusable(false);
        jToggleButton10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton10.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton10ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton10);

        buttonGroup1.add(jToggleButton20);
        jToggleButton20.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/fax2.png"))); // NOI18N
        jToggleButton20.setToolTipText("Fax");
        jToggleButton20.setFocusable(false);
        jToggleButton20.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton20.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton20.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton20ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton20);

        buttonGroup1.add(jToggleButton15);
        jToggleButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/TelPortable.png"))); // NOI18N
        jToggleButton15.setToolTipText("Téléphone portable, SMS,...");
        jToggleButton15.setFocusable(false);
        jToggleButton15.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton15.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton15ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton15);
        BarExtra.add(jSeparator2);

        buttonGroup1.add(jToggleButton14);
        jToggleButton14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/reseauLocal.png"))); // NOI18N
        jToggleButton14.setToolTipText("Télétraitement");
        jToggleButton14.setFocusable(false);
        jToggleButton14.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton14.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton14ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton14);

        buttonGroup1.add(jToggleButton19);
        jToggleButton19.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/DB.png"))); // NOI18N
        jToggleButton19.setToolTipText("Base de données");
        jToggleButton19.setFocusable(false);
        jToggleButton19.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton19.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton19.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton19ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton19);

        buttonGroup1.add(jToggleButton11);
        jToggleButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/mail.png"))); // NOI18N
        jToggleButton11.setToolTipText("eMail");
        jToggleButton11.setFocusable(false);
        jToggleButton11.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton11.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton11ActionPerformed(evt);
            }
        });
        BarExtra.add(jToggleButton11);

        // GroupLayout is set on this panel itself: the two bars share the horizontal axis and are
        // stacked one above the other.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Each bar has its default minimum, a preferred width of 746 and a maximum of
        // Short.MAX_VALUE. Both stretch to whatever width the panel gets, and the panel prefers
        // about 746 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(barPrincipale, javax.swing.GroupLayout.DEFAULT_SIZE, 746, Short.MAX_VALUE)
            .addComponent(BarExtra, javax.swing.GroupLayout.DEFAULT_SIZE, 746, Short.MAX_VALUE)
        );
        // The vertical sequence is the upper bar at its preferred height, then a gap that may grow
        // up to Short.MAX_VALUE, then the lower bar at its preferred height. Both bars are fixed
        // at preferred size, so any extra height goes into the gap and pushes the lower bar to the
        // bottom edge.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(barPrincipale, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(BarExtra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Every mode handler follows one pattern: write the constant into etat and do nothing else.
     * The button group has already moved the visual selection by the time the handler runs.
     */
    private void jBtOperationActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtOperationActionPerformed
        setEtat(Parametre.E_OPERATION);
    }//GEN-LAST:event_jBtOperationActionPerformed

    private void jBtEvenementActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtEvenementActionPerformed
        setEtat(Parametre.E_EVENEMENT);

    }//GEN-LAST:event_jBtEvenementActionPerformed

    /**
     * Handles the lower-bar toggle with the Humain tooltip and humain icon.
     */
    private void jToggleButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton4ActionPerformed
        setEtat(Parametre.E_HUMAIN);

    }//GEN-LAST:event_jToggleButton4ActionPerformed

    private void jBtSelectionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtSelectionActionPerformed
        setEtat(Parametre.E_SELECTION);
    }//GEN-LAST:event_jBtSelectionActionPerformed

    /**
     * Handles the toggle with the Commentaire tooltip.
     */
    private void jToggleButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton6ActionPerformed
        setEtat(Parametre.E_COMMENTAIRE);
    }//GEN-LAST:event_jToggleButton6ActionPerformed

    /**
     * Command handlers pass straight to the window and never touch etat, so starting a new diagram
     * leaves the current drawing mode as it was.
     */
    private void jBtNewActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtNewActionPerformed
        getFrm().nouveauMCT();
    }//GEN-LAST:event_jBtNewActionPerformed

    /**
     * Handles the lower-bar toggle with the Télétraitement tooltip and reseauLocal icon; its
     * constant is E_RESEAU.
     */
    private void jToggleButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton14ActionPerformed
       setEtat(Parametre.E_RESEAU);
    }//GEN-LAST:event_jToggleButton14ActionPerformed

    private void jToggleButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton8ActionPerformed
       setEtat(Parametre.E_DOCUMENT);
    }//GEN-LAST:event_jToggleButton8ActionPerformed

    /**
     * Handles the toggle with the Dossier tooltip, whose icon file is rapport.png.
     */
    private void jToggleButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton9ActionPerformed
        setEtat(Parametre.E_DOSSIER);
    }//GEN-LAST:event_jToggleButton9ActionPerformed

    /**
     * Handles the toggle with the Courrier tooltip.
     */
    private void jToggleButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton7ActionPerformed
        setEtat(Parametre.E_COURRIER);
    }//GEN-LAST:event_jToggleButton7ActionPerformed

    /**
     * Handles the toggle for mobile phone and SMS.
     */
    private void jToggleButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton15ActionPerformed
      setEtat(Parametre.E_TELPORTABLE);
    }//GEN-LAST:event_jToggleButton15ActionPerformed

    /**
     * Handles the toggle with the eMail tooltip, the last one in the lower bar.
     */
    private void jToggleButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton11ActionPerformed
       setEtat(Parametre.E_MAIL);
    }//GEN-LAST:event_jToggleButton11ActionPerformed

    private void jBtActeurActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtActeurActionPerformed
       setEtat(Parametre.E_ACTEUR);
    }//GEN-LAST:event_jBtActeurActionPerformed

    /**
     * Handles the landline phone toggle with the Téléphone tooltip, not the mobile one handled
     * above.
     */
    private void jToggleButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton10ActionPerformed
      setEtat(Parametre.E_TEL);
    }//GEN-LAST:event_jToggleButton10ActionPerformed

    private void jBtLienActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtLienActionPerformed
        setEtat(Parametre.E_LIEN);
    }//GEN-LAST:event_jBtLienActionPerformed

    /**
     * Handles the toggle with the Fax tooltip.
     */
    private void jToggleButton20ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton20ActionPerformed
        setEtat(Parametre.E_FAX);
    }//GEN-LAST:event_jToggleButton20ActionPerformed

    /**
     * Handles the toggle with the Base de données tooltip and DB icon.
     */
    private void jToggleButton19ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton19ActionPerformed
       setEtat(Parametre.E_BDD);
    }//GEN-LAST:event_jToggleButton19ActionPerformed

    /**
     * By the time this runs, the button has already toggled itself. Flipping the field rather than
     * copying isSelected keeps the two equal only if they were equal before, which the constructor
     * and setAfficheGrille ensure.
     */
    private void jTBGrilleActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTBGrilleActionPerformed
        afficheGrille = !afficheGrille;
        // Only the page reached through the window's currently selected project is repainted here.
        getFrm().getSelectProjet().getFrame().getPage().repaint();
    }//GEN-LAST:event_jTBGrilleActionPerformed

    /**
     * Each of the following file handlers is a single call on the window; nothing here checks its
     * outcome.
     */
    private void jBtOuvrirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtOuvrirActionPerformed
        getFrm().ouvrir();
    }//GEN-LAST:event_jBtOuvrirActionPerformed

    private void jBtEnregistrerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtEnregistrerActionPerformed
       getFrm().enregistrer();
    }//GEN-LAST:event_jBtEnregistrerActionPerformed

    private void jBtEnregistrerSousActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtEnregistrerSousActionPerformed
       getFrm().enregistrerSous();
    }//GEN-LAST:event_jBtEnregistrerSousActionPerformed

    private void jBtExporterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBtExporterActionPerformed
        getFrm().exporterImage();
    }//GEN-LAST:event_jBtExporterActionPerformed

    /**
     * Handles the toggle with the Post It tooltip; its constant is E_POSTIT.
     */
    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
        setEtat(Parametre.E_POSTIT);
    }//GEN-LAST:event_jToggleButton1ActionPerformed

    /**
     * Builds a new FormeInformationSite on each click, passing the window and true, and makes it
     * visible. Nothing here keeps a reference to it.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        (new FormeInformationSite( frm, true)).setVisible(true);

    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Print goes through the window like the other file commands.
     */
    private void jBTImprimerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jBTImprimerActionPerformed
        getFrm().imprimerMCT();
    }//GEN-LAST:event_jBTImprimerActionPerformed

    /**
     * Handles the button whose tooltip offers a donation, forwarding to the window.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        getFrm().faireUnDon();
    }//GEN-LAST:event_jButton2ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JToolBar BarExtra;
    private javax.swing.JToolBar barPrincipale;
    /**
     * The single exclusivity group for all mode toggles in both bars. The grid toggle and the
     * plain command buttons are outside it.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jBTImprimer;
    private javax.swing.JToggleButton jBtActeur;
    private javax.swing.JButton jBtEnregistrer;
    private javax.swing.JButton jBtEnregistrerSous;
    private javax.swing.JToggleButton jBtEvenement;
    private javax.swing.JButton jBtExporter;
    private javax.swing.JToggleButton jBtLien;
    private javax.swing.JButton jBtNew;
    private javax.swing.JToggleButton jBtOperation;
    private javax.swing.JButton jBtOuvrir;
    private javax.swing.JToggleButton jBtSelection;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JToolBar.Separator jSeparator2;
    private javax.swing.JToolBar.Separator jSeparator3;
    private javax.swing.JToolBar.Separator jSeparator4;
    private javax.swing.JToolBar.Separator jSeparator5;
    /**
     * The grid toggle; its selected state mirrors afficheGrille.
     */
    private javax.swing.JToggleButton jTBGrille;
    private javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JToggleButton jToggleButton10;
    private javax.swing.JToggleButton jToggleButton11;
    private javax.swing.JToggleButton jToggleButton14;
    private javax.swing.JToggleButton jToggleButton15;
    private javax.swing.JToggleButton jToggleButton16;
    private javax.swing.JToggleButton jToggleButton19;
    private javax.swing.JToggleButton jToggleButton20;
    private javax.swing.JToggleButton jToggleButton3;
    private javax.swing.JToggleButton jToggleButton4;
    private javax.swing.JToggleButton jToggleButton6;
    private javax.swing.JToggleButton jToggleButton7;
    private javax.swing.JToggleButton jToggleButton8;
    private javax.swing.JToggleButton jToggleButton9;
    // End of variables declaration//GEN-END:variables
}
