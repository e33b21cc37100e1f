package classifier;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * One listener for several sliders: passes the slider that changed and its value on to the panel,
 * which tells the sliders apart by reference. Changes made with setValue are passed on too; while
 * the user is still dragging, nothing is passed on.
 */
public class MultiSliderListener implements ChangeListener
{
    public MultiSliderListener(MultiSliderPanel panel)
    {
        _panel = panel;
    }

    public void stateChanged(ChangeEvent e)
    {
        JSlider slider = (JSlider)e.getSource();
        if (!slider.getValueIsAdjusting())
        {
            _panel.SliderChanged(slider, slider.getValue());
        }
    }

    private MultiSliderPanel _panel;
}
