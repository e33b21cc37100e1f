/*
 * Sets up an applet for a five-class linear machine built from Fisher discriminants. The
 * constructor initialises DataManager and creates a LinearMachineComp sized by _numberOfClasses.
 * It then gives the machine one new FishersLinearDiscriminant per slot through setClassifier. The
 * output panel and the control panel receive the machine itself, not the inner discriminants. The
 * output panel fills the left column; the data, control and status panels stack in the right
 * column. Each panel is attached to DataManager as an observer.
 */
package classifier;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JApplet;
import javax.swing.JPanel;

public class JLMCompFisherApplet extends JApplet
{
    private JLMFisherOutputPanel      jFisherOutputPanel;
    private J5ClassDataPanel        _jDataPanel;
    private JLMFisherPanel          _jFisherPanel;
    private JStatusPanel            _jStatusPanel;
    
    public JLMCompFisherApplet()
    {
        DataManager.getDataManager();      
        // Runs before any panel is constructed, so the panels find an initialised DataManager.
        DataManager.init();
        
        // _numberOfClasses is a field initializer and has already been set to 5 when this line
        // runs, because instance initializers run before the constructor body.
        classifier = new LinearMachineComp(_numberOfClasses);
        _internCls = new FishersLinearDiscriminant[_numberOfClasses];
        // Slot i of the machine receives the i-th new discriminant, for i from 0 to 4; _internCls
        // keeps references to the same objects.
        for(int i=0;i<_numberOfClasses;i++){
            _internCls[i] = new FishersLinearDiscriminant();
            classifier.setClassifier(_internCls[i],i);
        }
        jFisherOutputPanel = new JLMFisherOutputPanel(classifier);
        _jDataPanel = new J5ClassDataPanel();
        _jFisherPanel = new JLMFisherPanel(classifier);
        _jStatusPanel = new JStatusPanel();
        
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
        this.getContentPane().add(jLeftPanel,gridBagConstraints1);
          
        // right panel    
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        // With weightx left at 0, the right column keeps its preferred width and the left column
        // absorbs all spare width.
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weighty = 1.0;
        this.getContentPane().add(jRightPanel,gridBagConstraints2);
        
        // left panel
        // input panel
        DataManager.getDataManager().attach(jFisherOutputPanel);
        // The output panel is registered as its own mouse and mouse-motion listener.
        jFisherOutputPanel.addMouseListener(jFisherOutputPanel);
        jFisherOutputPanel.addMouseMotionListener(jFisherOutputPanel);
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 3.0;
        // As the only child of jLeftPanel, the output panel gets all the spare height, so its
        // weighty of 3.0 only matters relative to zero.
        jLeftPanel.add(jFisherOutputPanel,gridBagConstraints3);
        
     
        
       
        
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
        DataManager.getDataManager().attach(_jFisherPanel);
        GridBagConstraints gridBagConstraintsxx = new GridBagConstraints();
        gridBagConstraintsxx.gridx = 0;
        gridBagConstraintsxx.gridy = 1;
        gridBagConstraintsxx.fill = GridBagConstraints.BOTH;
        gridBagConstraintsxx.weightx = 1.0;
        gridBagConstraintsxx.weighty = 1.0;
        jRightPanel.add(_jFisherPanel,gridBagConstraintsxx);
        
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
        jPanel11 = new JPanel();
        jPanel10 = new JPanel();
        
        getContentPane().setLayout(new GridBagLayout());
        jPanel11.setLayout(new GridLayout(1,0));
        
        jPanel11.setBackground(Color.red);
        jPanel11.setPreferredSize(new Dimension(500, 500));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.gridwidth = 3;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        getContentPane().add(jPanel11,gridBagConstraints2);
        jPanel10.setBackground(Color.gray);
        jPanel10.setPreferredSize(new Dimension(500, 500));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 2.0;
        gridBagConstraints1.weighty = 2.0;
        getContentPane().add(jPanel10,gridBagConstraints1);
        
    }
    
    
    /**
     * The composite machine shared by the output and control panels; its slots hold the
     * discriminants in _internCls.
     */
    private LinearMachineComp classifier = null;
    private JPanel jLeftPanel;
    private JPanel jRightPanel;
    private FishersLinearDiscriminant[] _internCls;
    /**
     * Sets both the size of _internCls and the count passed to LinearMachineComp, so the two
     * always agree.
     */
    private int _numberOfClasses = 5;
    
    private JPanel jPanel11;
    private JPanel jPanel10;

    
    
    
    
    
    
}
