/*
 * Assembles the two-class Fisher discriminant applet. The constructor first initialises
 * DataManager, then creates one FishersLinearDiscriminant that the output, cost, projection and
 * control panels all share. The left column stacks the input/output panel, the projection panel
 * and the cost panel. The right column stacks the data panel, the Fisher control panel and the
 * status panel. Each panel is attached to DataManager as an observer, and the three plot panels
 * are also registered as their own mouse and mouse-motion listeners.
 */
package classifier;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JApplet;
import javax.swing.JPanel;

public class JFishersLinearDiscriminantApplet extends JApplet
{
    private JFisherOutputPanel      jFisherOutputPanel;
    private J2ClassDataPanel        _jDataPanel;
    private JStatusPanel            _jStatusPanel;
    private JFisherPanel            jFisherPanel;
    
    public JFishersLinearDiscriminantApplet()
    {
        // Has to come before the panels are built, because the JFisherPanel constructor calls
        // DataManager.getDataManager().setClassifier.
        DataManager.init();
        
        // One classifier instance is passed to every panel, so weights computed from the control
        // panel are the ones each plot draws.
        classifier = new FishersLinearDiscriminant();
        jFisherOutputPanel = new JFisherOutputPanel(classifier);
        jFisherCostPanel = new JFisherCostPanel(classifier);
        jFisherProjectionPanel = new JFisherProjectionPanel(classifier);
        _jDataPanel = new J2ClassDataPanel();
        _jStatusPanel = new JStatusPanel();
        jFisherPanel = new JFisherPanel(classifier);        
        jLeftPanel = new JPanel();
        jRightPanel = new JPanel();
        
        // left panel
        this.getContentPane().setLayout(new GridBagLayout());
        jLeftPanel.setLayout(new GridBagLayout());
        jRightPanel.setLayout(new GridBagLayout());
        
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // The left column takes all extra width (weightx 1), while the right column (weightx 0
        // below) keeps its preferred width.
        this.getContentPane().add(jLeftPanel,gridBagConstraints1);
          
        // right panel    
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weighty = 1.0;
        this.getContentPane().add(jRightPanel,gridBagConstraints2);
        
        // left panel
        // input panel
        DataManager.getDataManager().clearAll();
        // Attaching makes the panel receive DataManager notifications; the next two lines make it
        // handle its own mouse events.
        DataManager.getDataManager().attach(jFisherOutputPanel);
        jFisherOutputPanel.addMouseListener(jFisherOutputPanel);
        jFisherOutputPanel.addMouseMotionListener(jFisherOutputPanel);
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        // Against the weights of 1.0 given to the projection and cost panels, the input panel gets
        // 3 of every 5 extra pixels of height. For example, 100 spare pixels split 60, 20, 20.
        gridBagConstraints3.weighty = 3.0;
        jLeftPanel.add(jFisherOutputPanel,gridBagConstraints3);
        
        // projection panel
        DataManager.getDataManager().attach(jFisherProjectionPanel);
        // The projection panel's mouse handlers are all empty, so this registration has no visible
        // effect at present.
        jFisherProjectionPanel.addMouseListener(jFisherProjectionPanel);
        jFisherProjectionPanel.addMouseMotionListener(jFisherProjectionPanel);
        GridBagConstraints gridBagConstraintszzz = new GridBagConstraints();
        gridBagConstraintszzz.gridx = 0;
        gridBagConstraintszzz.gridy = 1;
        gridBagConstraintszzz.fill = GridBagConstraints.BOTH;
        gridBagConstraintszzz.weightx = 1.0;
        gridBagConstraintszzz.weighty = 1.0;
        jLeftPanel.add(jFisherProjectionPanel, gridBagConstraintszzz);
                
        // cost panel
        DataManager.getDataManager().attach(jFisherCostPanel);
        jFisherCostPanel.addMouseListener(jFisherCostPanel);
        jFisherCostPanel.addMouseMotionListener(jFisherCostPanel);
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        jLeftPanel.add(jFisherCostPanel,gridBagConstraints5);
        
        // right panel
        // data panel
        DataManager.getDataManager().attach(_jDataPanel);
        GridBagConstraints gridBagConstraintsx = new GridBagConstraints();
        gridBagConstraintsx.gridx = 0;
        gridBagConstraintsx.gridy = 0;
        gridBagConstraintsx.fill = GridBagConstraints.BOTH;
        gridBagConstraintsx.weightx = 1.0;
        gridBagConstraintsx.weightx = 0.0;
        jRightPanel.add(_jDataPanel,gridBagConstraintsx);
        
        // FisherPanel
        DataManager.getDataManager().attach(jFisherPanel);
        GridBagConstraints gridBagConstraintsxx = new GridBagConstraints();
        gridBagConstraintsxx.gridx = 0;
        gridBagConstraintsxx.gridy = 1;
        gridBagConstraintsxx.fill = GridBagConstraints.BOTH;
        gridBagConstraintsxx.weightx = 1.0;
        gridBagConstraintsxx.weighty = 1.0;
        jRightPanel.add(jFisherPanel,gridBagConstraintsxx);
        
        // status panel
        DataManager.getDataManager().attach(_jStatusPanel);
        GridBagConstraints gridBagConstraintsxxx = new GridBagConstraints();
        gridBagConstraintsxxx.gridx = 0;
        gridBagConstraintsxxx.gridy = 2;
        gridBagConstraintsxxx.fill = GridBagConstraints.BOTH;
        gridBagConstraintsxxx.weightx = 1.0;
        gridBagConstraintsxxx.weighty = 0.0;
        jRightPanel.add(_jStatusPanel,gridBagConstraintsxxx);
        
        
       
    }
    
    
    
    private void initComponents()
    {
        jPanel10 = new JPanel();
        jPanel11 = new JPanel();
        
        getContentPane().setLayout(new GridBagLayout());
        jPanel10.setBackground(Color.gray);
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;                
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        getContentPane().add(jPanel10,gridBagConstraints1);
        jPanel11.setBackground(Color.red);
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        getContentPane().add(jPanel11,gridBagConstraints2);
        
    }
    
    
    private FishersLinearDiscriminant classifier = null;
    private JPanel jLeftPanel;
    private JPanel jRightPanel;
    private JFisherCostPanel jFisherCostPanel;
    private JFisherProjectionPanel jFisherProjectionPanel;
    private JPanel jPanel10;
    private JPanel jPanel11;

    
    
    
    
    
    
}
