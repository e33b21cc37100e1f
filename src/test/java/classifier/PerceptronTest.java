/*
 * Runs the batch perceptron applet with Start and stepwise, and checks its status line. Two
 * separable clusters end with every point labelled and the number of sweeps reported. Four points
 * in crossed corners report no convergence. "Weiter" advances one sweep at a time, with the status
 * giving that sweep's number and how many points are wrong.
 */
package classifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PerceptronTest extends AppletTestSupport
{
    @Test
    public void startLabelsSeparablePointsAndReportsSweeps() throws Exception
    {
        // The applet's private field "classifier" is read so that classify can be checked on
        // copies of the points.
        BatchPerceptron perceptron = (BatchPerceptron)peek(open(JPerceptronApplet.class), "classifier");
        cluster(0, -0.5, -0.4);
        cluster(1, 0.4, 0.5);
        click("Start");
        assertAllLabelled();
        for (Obj o : points())
            assertEquals(o.classLabel(), perceptron.classify(new Obj(o)));
        assertTrue(status(), status().matches("Beendet: \\d+ Sweeps ben\u00f6tigt"));
        assertEquals(0, regionAt(-0.5, -0.4));
        assertEquals(1, regionAt(0.4, 0.5));
    }

    @Test
    public void startOnNonSeparablePointsReportsNoConvergence() throws Exception
    {
        open(JPerceptronApplet.class);
        // Each class sits in opposite corners, so no line separates the classes.
        point(0, -0.5, -0.5);
        point(0, 0.5, 0.5);
        point(1, -0.5, 0.5);
        point(1, 0.5, -0.5);
        click("Start");
        assertEquals("Beendet: Keine Konvergenz", status());
    }

    @Test
    public void stepwiseThenContinueUntilNoneIsWrong() throws Exception
    {
        open(JPerceptronApplet.class);
        cluster(0, 0.3, 0.6);
        cluster(1, 0.6, 0.2);
        assertFalse(button("Weiter").isEnabled());
        click("Schrittweise");
        assertTrue(status(), status().matches("Sweep Nr\\. 0: [1-9]\\d* Objekte falsch klassifiziert"));
        assertTrue(button("Weiter").isEnabled());
        // Each click must report the next sweep number, and the loop ends once no point is wrong
        // or after 99 clicks.
        for (int sweep = 1; sweep < 100 && !status().endsWith(": 0 Objekte falsch klassifiziert"); sweep++)
        {
            click("Weiter");
            assertTrue(status(), status().startsWith("Sweep Nr. " + sweep + ":"));
        }
        assertTrue(status(), status().endsWith(": 0 Objekte falsch klassifiziert"));
        assertAllLabelled();
    }
}
