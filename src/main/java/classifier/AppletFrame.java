package classifier;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Stands in for the browser's applet host: puts one of the applets into a window and calls init
 * and start. args[0] is the applet's class name in package classifier, e.g. JkNNApplet.
 */
public class AppletFrame
{
    public static void main(final String[] args) throws Exception
    {
        if (args.length < 1)
        {
            System.err.println("Aufruf: AppletFrame <JAdaBoostApplet|JFishersLinearDiscriminantApplet|JLMCompFisherApplet|"
                + "JLMEveryPairFisherApplet|JLMSVMApplet|JPerceptronApplet|JSVMLinearKernelApplet|JSupportVectorApplet|JkNNApplet>");
            System.exit(1);
        }
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                try
                {
                    JApplet applet = (JApplet)Class.forName("classifier." + args[0]).getDeclaredConstructor().newInstance();
                    JFrame frame = new JFrame(args[0]);
                    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                    frame.getContentPane().add(applet);
                    frame.setSize(1000, 750);
                    applet.init();
                    applet.start();
                    frame.setVisible(true);
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
