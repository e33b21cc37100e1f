package classifier;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.junit.After;

/**
 * Builds an applet as AppletFrame does (in a frame of 1000x750, init and start; the frame is laid
 * out but not shown) and drives it through its own buttons, fields and mouse handlers.
 */
public abstract class AppletTestSupport
{
    protected JFrame frame;

    protected <T extends JApplet> T open(Class<T> type) throws Exception
    {
        T applet = type.getDeclaredConstructor().newInstance();
        frame = new JFrame(type.getSimpleName());
        frame.getContentPane().add(applet);
        frame.pack();
        frame.setSize(1000, 750);
        frame.validate();
        applet.init();
        applet.start();
        return applet;
    }

    @After
    public void close()
    {
        if (frame != null)
            frame.dispose();
    }

    protected <T> List<T> all(Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        collect(frame.getContentPane(), type, found);
        return found;
    }

    private static <T> void collect(Component c, Class<T> type, List<T> found)
    {
        if (type.isInstance(c))
            found.add(type.cast(c));
        if (c instanceof Container)
            for (Component child : ((Container)c).getComponents())
                collect(child, type, found);
    }

    protected <T> T find(Class<T> type)
    {
        return all(type).get(0);
    }

    protected AbstractButton button(String text)
    {
        for (AbstractButton b : all(AbstractButton.class))
            if (text.equals(b.getText()))
                return b;
        throw new AssertionError("no button " + text);
    }

    /** The text field that shows text. */
    protected JTextField field(String text)
    {
        for (JTextField f : all(JTextField.class))
            if (text.equals(f.getText()))
                return f;
        throw new AssertionError("no field " + text);
    }

    protected void click(String text)
    {
        button(text).doClick();
    }

    /** Chooses the class for new points with its radio button: "Klasse 1" or "1" for class 0. */
    protected void chooseClass(int cls)
    {
        for (AbstractButton b : all(AbstractButton.class))
            if (b.getText().equals("Klasse " + (cls + 1)) || b.getText().equals("" + (cls + 1)))
            {
                b.doClick();
                return;
            }
        throw new AssertionError("no class button " + cls);
    }

    /** The panel titled "Ein- und Ausgabefenster", or another one by its title. */
    protected JComponent panel(String title)
    {
        for (JComponent c : all(JComponent.class))
        {
            Border b = c.getBorder();
            if (b instanceof CompoundBorder)
                b = ((CompoundBorder)b).getOutsideBorder();
            if (b instanceof TitledBorder && title.equals(((TitledBorder)b).getTitle()))
                return c;
        }
        throw new AssertionError("no panel " + title);
    }

    protected JComponent output()
    {
        return panel("Ein- und Ausgabefenster");
    }

    /** A mouse event at the point (x, y) of [-1,1]², mapped as the output panel maps it. */
    protected MouseEvent at(JComponent p, int id, double x, double y, int modifiers)
    {
        Insets i = p.getInsets();
        int w = p.getWidth() - i.left - i.right;
        int h = p.getHeight() - i.top - i.bottom;
        int px = i.left + (int)Math.round((x + 1) * w / 2);
        int py = i.top + (int)Math.round((y + 1) * h / 2);
        if (p instanceof JFisherOutputPanel)
        {
            // This panel maps its longer side to [-1,1] around its centre.
            double scale = Math.max(w, h) / 2.0;
            px = i.left + w / 2 + (int)Math.round(x * scale);
            py = i.top + h / 2 + (int)Math.round(y * scale);
        }
        return new MouseEvent(p, id, 0, modifiers, px, py, 1, false, MouseEvent.BUTTON1);
    }

    protected void press(JComponent p, double x, double y)
    {
        MouseEvent e = at(p, MouseEvent.MOUSE_PRESSED, x, y, 0);
        for (MouseListener l : p.getMouseListeners())
            l.mousePressed(e);
    }

    protected void shiftPress(JComponent p, double x, double y)
    {
        MouseEvent e = at(p, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.SHIFT_DOWN_MASK);
        for (MouseListener l : p.getMouseListeners())
            l.mousePressed(e);
    }

    protected void move(JComponent p, double x, double y)
    {
        MouseEvent e = at(p, MouseEvent.MOUSE_MOVED, x, y, 0);
        for (MouseMotionListener l : p.getMouseMotionListeners())
            l.mouseMoved(e);
    }

    /** Adds a point of class cls by its radio button and a press in the output panel. */
    protected void point(int cls, double x, double y)
    {
        chooseClass(cls);
        press(output(), x, y);
    }

    /** Points of class cls around (x, y), on a small ring so that (x, y) itself stays free. */
    protected void cluster(int cls, double x, double y)
    {
        point(cls, x - 0.05, y);
        point(cls, x + 0.05, y);
        point(cls, x, y - 0.05);
        point(cls, x, y + 0.05);
    }

    protected List<Obj> points()
    {
        List<Obj> list = new ArrayList<Obj>();
        for (Iterator it = DataManager.getDataManager().iterator(); it.hasNext();)
            list.add((Obj)it.next());
        return list;
    }

    protected String status()
    {
        return ((JLabel)((Container)find(JStatusPanel.class)).getComponent(0)).getText();
    }

    protected String help()
    {
        StringBuilder text = new StringBuilder();
        for (javax.swing.JTextArea a : all(javax.swing.JTextArea.class))
            text.append(a.getText());
        return text.toString();
    }

    /** Types text into the field next to a slider and presses Enter. */
    protected void enter(JTextField field, String text)
    {
        field.setText(text);
        field.postActionEvent();
    }

    protected BufferedImage paint(JComponent p)
    {
        BufferedImage img = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        p.paint(g);
        g.dispose();
        return img;
    }

    private static final Color[] REGIONS = { ColorTable.BG_COLOR_CLASS_0, ColorTable.BG_COLOR_CLASS_1,
        ColorTable.BG_COLOR_CLASS_2, ColorTable.BG_COLOR_CLASS_3, ColorTable.BG_COLOR_CLASS_4,
        ColorTable.BG_COLOR_CLASS_5, ColorTable.BG_COLOR_CLASS_6 };

    /** The class whose region colour the output panel paints at (x, y); -1 for none. */
    protected int regionAt(double x, double y)
    {
        JComponent p = output();
        MouseEvent e = at(p, MouseEvent.MOUSE_MOVED, x, y, 0);
        int rgb = paint(p).getRGB(e.getX(), e.getY()) & 0xffffff;
        for (int c = 0; c < REGIONS.length; c++)
            if ((REGIONS[c].getRGB() & 0xffffff) == rgb)
                return c;
        return -1;
    }

    /** Which region classes the output panel shows anywhere. */
    protected boolean[] regionsShown()
    {
        boolean[] shown = new boolean[REGIONS.length];
        BufferedImage img = paint(output());
        for (int x = 0; x < img.getWidth(); x += 3)
            for (int y = 0; y < img.getHeight(); y += 3)
                for (int c = 0; c < REGIONS.length; c++)
                    if ((REGIONS[c].getRGB() & 0xffffff) == (img.getRGB(x, y) & 0xffffff))
                        shown[c] = true;
        return shown;
    }

    /** A private field of the program's own object, read where no public member tells it. */
    protected static Object peek(Object owner, String name) throws Exception
    {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Counts the training runs that DataManager reports. */
    protected static class RunCounter implements DataObserver
    {
        int runs;

        public void DataActionChanged(int action)
        {
            if (action == ACTION_ISTRAINED)
                runs++;
        }

        public void DataCurrentDatasetChanged(int datasetNr) {}
        public void DataDatasetsChanged(int action, int datasetNr) {}
        public void DataObjectAdded(Obj obj) {}
        public void DataObjectRemoved(Obj obj) {}
        public void DataAllObjectsRemoved() {}
        public void printMessage(String msg) {}
        public void OptionChanged(boolean resetAll) {}
        public void printHelp(String title, boolean showtitle) {}
    }

    protected RunCounter countRuns()
    {
        RunCounter counter = new RunCounter();
        DataManager.getDataManager().attach(counter);
        return counter;
    }

    /** Every point's label equals its class. */
    protected void assertAllLabelled()
    {
        for (Obj o : points())
            org.junit.Assert.assertEquals("point " + o.x() + "," + o.y(), o.classLabel(), o.label());
    }
}
