/*
 * Builds the applet's user interface around a single AdaBoost classifier. It creates the data,
 * boosting, output, error and status panels, and hands the classifier and the error panel to the
 * panels that use them. It registers every panel as an observer with the shared DataManager and
 * lays them out in a left column for the plots and a right column for the controls. All wiring
 * happens in the constructor, and the classifier reaches the DataManager only after every panel is
 * attached.
 */
package classifier;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JApplet;
import javax.swing.JPanel;

/**
 * <p>Beschreibung: Wrapper für die Daten-Komponenten</p>
 */
public class JAdaBoostApplet extends JApplet {
    /**
     * Konstruktor
     */
    public JAdaBoostApplet() {
				// Runs before any DataManager.getDataManager() call below, so the shared manager
				// exists by the time panels are attached.
				DataManager.init();
    	adaBoostClassifier = new AdaBoost();

        // Konstruktion der Komponenten
        _jBoostingOutputPanel = new JBoostingOutputPanel();
        _jDataPanel = new J2ClassDataPanel();
        _jStatusPanel = new JStatusPanel();
        _jAdaBoostPanel = new JBoostingPanel(adaBoostClassifier);
        _jAdaErrorPanel = new JBoostingErrorPanel();

        // The error panel and the output panel observe the same AdaBoost instance the boosting
        // panel is built with, and the boosting panel also gets the error panel so it can reach it
        // directly.
        _jAdaErrorPanel.SetClassifier(adaBoostClassifier);
        _jAdaBoostPanel.SetErrorPanel(_jAdaErrorPanel);
        _jBoostingOutputPanel.SetClassifier(adaBoostClassifier);

        jLeftPanel = new JPanel();
        jRightPanel = new JPanel();
        
        // Erzeugung und Einsetzen des Layout Managers
        this.getContentPane().setLayout(new GridBagLayout());
        // Each column has its own GridBagLayout, so the rows of the left and right columns are
        // sized independently of each other.
        jLeftPanel.setLayout(new GridBagLayout());
        jRightPanel.setLayout(new GridBagLayout());

        GridBagConstraints g;
        
        g = new GridBagConstraints();
        g.gridx = 0;
        g.gridy = 0;
        g.fill = GridBagConstraints.BOTH;
        g.weightx = 1.0;
        g.weighty = 1.0;
        // Only the left column has horizontal weight, so all extra width goes to the plots while
        // the right column keeps its preferred width.
        this.getContentPane().add(jLeftPanel, g);
        
        g = new GridBagConstraints();
        g.gridx = 1;
        g.gridy = 0;
        g.fill = GridBagConstraints.BOTH;        
        g.weighty = 1.0;
        this.getContentPane().add(jRightPanel, g);


        // Anmelden beim DataManager und Konstruktion des GridBagConstraint
        // für die OutputPanels        
        DataManager.getDataManager().attach(_jBoostingOutputPanel);
        // The output panel is registered as the listener for its own mouse clicks and movement.
        _jBoostingOutputPanel.addMouseListener(_jBoostingOutputPanel);
        _jBoostingOutputPanel.addMouseMotionListener(_jBoostingOutputPanel);

        g = new GridBagConstraints();
        g.gridx = 0;
        g.gridy = 0;
        g.fill = GridBagConstraints.BOTH;
        g.weightx = 1.0;
        // Extra height in the left column is split 0.7 to the output plot and 0.3 to the error
        // plot below it, so 100 spare pixels give roughly 70 and 30.
        g.weighty = 0.7;
        jLeftPanel.add(_jBoostingOutputPanel, g);


        // Anmelden beim DataManager und Konstruktion des GridBagConstraint
        // für das ErrorPanel        
        DataManager.getDataManager().attach(_jAdaErrorPanel);

        g = new GridBagConstraints();
        g.gridx = 0;
        g.gridy = 1;
        g.fill = GridBagConstraints.BOTH;
        g.weightx = 1.0;
        g.weighty = 0.3;
        jLeftPanel.add(_jAdaErrorPanel, g);


        // Anmelden beim DataManager und Konstruktion des GridBagConstraint
        // für das DataPanel        
        DataManager.getDataManager().attach(_jDataPanel);

        g = new GridBagConstraints();
        g.gridx = 0;
        g.gridy = 0;
        g.fill = GridBagConstraints.BOTH;
        g.weightx = 0;
        g.weighty = 0;
        jRightPanel.add(_jDataPanel, g);


        // Anmelden beim DataManager und Konstruktion des GridBagConstraint
        // für das BoostingPanel 
        DataManager.getDataManager().attach(_jAdaBoostPanel);

        g = new GridBagConstraints();
        g.gridx = 0;
        g.gridy = 1;
        g.fill = GridBagConstraints.BOTH;
        g.weightx = 0;
        // Only the boosting panel has vertical weight in the right column, so it absorbs spare
        // height while the data panel above and the status panel below stay at their preferred
        // size.
        g.weighty = 1.0;
        jRightPanel.add(_jAdaBoostPanel, g);

        // Anmelden beim DataManager und Konstruktion des GridBagConstraint
        // für das StatusPanel 
        DataManager.getDataManager().attach(_jStatusPanel);

        g = new GridBagConstraints();
        g.gridx = 0;
        g.gridy = 2;
        g.fill = GridBagConstraints.BOTH;
        g.weightx = 0;
        g.weighty = 0;
        jRightPanel.add(_jStatusPanel, g);

        // Comes after all five attach calls, so every panel is already registered when the
        // DataManager receives the classifier.
        DataManager.getDataManager().setClassifier(adaBoostClassifier);
    }

    /**
     * Initialisiere die Komponenten
     */
    private void initComponents() {
        jPanel11 = new JPanel();
        jPanel10 = new JPanel();
        this.getContentPane().setLayout(new GridBagLayout());
        this.jPanel11.setLayout(new GridLayout(1, 0));
        this.jPanel11.setBackground(Color.red);
        this.jPanel11.setPreferredSize(new Dimension(500, 500));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        this.getContentPane().add(jPanel11, gridBagConstraints1);
        this.jPanel10.setBackground(Color.gray);
        this.jPanel10.setPreferredSize(new Dimension(500, 500));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.gridheight = 2;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 2.0;
        gridBagConstraints2.weighty = 2.0;
        this.getContentPane().add(jPanel10, gridBagConstraints2);
    }

    /**
     * Der Classifier wird hier einmal erzeugt und dann bei allen
     * JBoostingPanels gesetzt
     */
    private AdaBoost adaBoostClassifier = null;

    // Die entsprechenden Komponenten
    private JBoostingOutputPanel _jBoostingOutputPanel;
    private J2ClassDataPanel _jDataPanel;
    private JStatusPanel _jStatusPanel;
    private JBoostingPanel _jAdaBoostPanel;
    private JBoostingErrorPanel _jAdaErrorPanel;

    // Linkes und Rechtes Panels
    private JPanel jLeftPanel;
    private JPanel jRightPanel;
    private JPanel jPanel11;
    private JPanel jPanel10;
}
