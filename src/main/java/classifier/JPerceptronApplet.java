/*
 * Builds the applet's user interface around the shared DataManager. The constructor initialises
 * the manager, creates a BatchPerceptron and hands it to the perceptron panel, then places the
 * output panel on the left and the data, perceptron and status panels stacked on the right. Each
 * panel is attached to the manager as an observer so it receives data and action notifications,
 * and the output panel also receives its own mouse events.
 */
package classifier;

import javax.swing.JPanel;

public class JPerceptronApplet extends javax.swing.JApplet {

    /**
     * Default-Konstruktor
     */
    public JPerceptronApplet() {
        
        // Runs before every getDataManager call in this constructor.
        DataManager.init();
        classifier = new BatchPerceptron();
        
        //Panels anlegen
        jOutputPanel = new JOutputPanel();
        _jDataPanel = new J2ClassDataPanel();
        _jStatusPanel = new JStatusPanel();
        jPerceptronPanel = new JPerceptronPanel( classifier );
        jLeftPanel = new JPanel();
        jRightPanel = new JPanel();
        
        //Layouts setzen
        this.getContentPane().setLayout( new java.awt.GridBagLayout() );
        jLeftPanel.setLayout( new java.awt.GridBagLayout() );
        jRightPanel.setLayout( new java.awt.GridBagLayout() );
        
        java.awt.GridBagConstraints gridBagConstraints;

        //Panels in Content-Pane legen
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // The left column has weightx 1.0 and the right column none, so extra width goes to the
        // drawing area.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.getContentPane().add( jLeftPanel, gridBagConstraints );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        this.getContentPane().add( jRightPanel, gridBagConstraints );
        
        
        //JOutputPanel einbinden
        DataManager.getDataManager().clearAll();
        DataManager.getDataManager().attach( jOutputPanel );
        // The output panel handles its own mouse events, which it uses to add, highlight and
        // delete objects.
        jOutputPanel.addMouseListener( jOutputPanel );
        jOutputPanel.addMouseMotionListener( jOutputPanel );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Within the left column, weighty 3.0 gives the output panel all extra height.
        gridBagConstraints.weighty = 3.0;
        jLeftPanel.add( jOutputPanel, gridBagConstraints );
        
        //J2ClassDataPanel einbinden
        DataManager.getDataManager().attach( _jDataPanel );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The data panel keeps weighty 0, so on the right only the perceptron panel, with weighty
        // 1.0, takes extra height.
        jRightPanel.add( _jDataPanel, gridBagConstraints );
        
        //JPerceptronPanel einbinden
        DataManager.getDataManager().attach( jPerceptronPanel );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jRightPanel.add( jPerceptronPanel, gridBagConstraints );
        
        //Statuspanel einbinden
        DataManager.getDataManager().attach( _jStatusPanel );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The status panel keeps only its preferred height at the bottom of the right column.
        gridBagConstraints.weighty = 0.0;
        jRightPanel.add( _jStatusPanel, gridBagConstraints );
        
    }
    
    /** Initialize the Panels */
    private void initComponents() {
        jPanel11 = new javax.swing.JPanel();
        jPanel10 = new javax.swing.JPanel();
        
        java.awt.GridBagConstraints gridBagConstraints;
        
        getContentPane().setLayout(new java.awt.GridBagLayout());
        
        jPanel11.setLayout(new java.awt.GridLayout(1, 0));
        
        jPanel11.setBackground(java.awt.Color.red);
        jPanel11.setPreferredSize(new java.awt.Dimension(500, 500));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel11, gridBagConstraints);
        
        jPanel10.setBackground(java.awt.Color.gray);
        jPanel10.setPreferredSize(new java.awt.Dimension(500, 500));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 2.0;
        getContentPane().add(jPanel10, gridBagConstraints);
        
    }
    
    
    /* Der aktuelle Klassifizierer */
    private BatchPerceptron classifier = null;
    
    private JPanel jLeftPanel;
    private JPanel jRightPanel;
    
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel10;
    
    /* Die verschiedenen Panels */
    private JOutputPanel jOutputPanel;
    private J2ClassDataPanel _jDataPanel;
    private JStatusPanel _jStatusPanel;
    private JPerceptronPanel jPerceptronPanel;
    
}
