/*
 * Plots how the AdaBoost classifier's error develops as weak learners are added. As a DataObserver
 * it clears its history and hides the plot on any data or dataset change. On each ACTION_ISTRAINED
 * it appends the classifier's current error to a history list and enables drawing. Painting
 * prefers a cumulative error curve the classifier fills into an array sized to its repetition
 * rate, and falls back to the recorded history otherwise.
 */
package classifier;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * <p>Beschreibung: Zeichnet die kummulative Fehlerrate (über alle bereits
 * generierten weak-hypothesis)</p>
 */
public class JBoostingErrorPanel extends JPanel implements DataObserver {

    /**
     * Konstruktor
     */
    public JBoostingErrorPanel() {
        initComponents();
        _Errors = new ArrayList();
    }


    /**
     * Initialisieren der Komponenten
     */
    private void initComponents() {
        this.setLayout(new GridBagLayout());
        this.setBorder(new TitledBorder("Fehlerrate"));
        this.setToolTipText("Zeigt die Fehlerrate des Ada-Boost Klassifikators");
        this.setBackground(Color.white);
    }

    /**
     * Daten wurden geändert -> zurücksetzen der Anzeige
     *
     * @param action int
     * @param datasetNr int
     */
    public void DataDatasetsChanged(int action, int datasetNr) {
        // Any change to the data invalidates the recorded errors, so the history is cleared and
        // the plot stays hidden until the next training step.
        reset();
    }

    /**
     * Neues Objekt wurde zur Liste hinzugefügt
     *
     * @param obj Neues Objekt
     */
    public void DataObjectAdded(Obj obj) {
        reset();
    }


    /**
     * Message die ausgegeben werden soll
     *
     * @param message String
     * @param append boolean
     */
    public void printHelp(String message, boolean append) {

    }

    /**
     * Alle Daten wurden gelöscht
     */
    public void DataAllObjectsRemoved() {
        reset();
    }

    /**
     * Ein Objekt wurde gelöscht
     *
     * @param obj Object
     */
    public void DataObjectRemoved(Obj obj) {
        reset();
    }

    /**
     * Aktueller Datensatz wurde geändert
     *
     * @param datasetNr int
     */
    public void DataCurrentDatasetChanged(int datasetNr) {
        reset();
    }


    /**
     * Aktion hat sich geändert -> Zeichnen der Fehlerrate
     *
     * @param action int
     */
    public void DataActionChanged(int action) {
        // Only ACTION_ISTRAINED, and only with a classifier set, appends an error value; every other
        // action just repaints.
        if (action == DataObserver.ACTION_ISTRAINED &&
            _Classifier != null) {

            _LastError = _Error;
            _Error = ((AdaBoost)_Classifier).GetError();

            // The largest error since the last reset sets the vertical scale of the history plot.
            if (_Error > _MaxError)
                _MaxError = _Error;
            _Errors.add(new Double(_Error));
            _step+=2;
            // Drawing is enabled only here, after the null check, so _Classifier is non-null
            // whenever paintComponent casts it.
            _DrawError = true;
        }


        this.repaint();
    }

    /**
     * Informative Textausgabe.
     *
     * @param mes String
     */
    public void printMessage(String mes) {
    }

    /**
     * Eine Option wurde geändert
     *
     * @param atOnceEvaluation boolean
     */
    public void OptionChanged(boolean atOnceEvaluation) {
    }

    /**
     * Setzen des zu beobachtenden Klassifikators
     *
     * @param classifier Classifier
     */
    public void SetClassifier(Classifier classifier) {
        _Classifier = classifier;
    }


    /**
     * Zurücksetzen der Komponente
     */
    public void reset() {
        // Also restores the history plot to 8 pixels per entry.
        _Errors.clear();
        _MaxError = 0;
        _Scale = 8.0;
        _DrawError = false;
        this.repaint();
    }

    /**
     * Zeichnet der Komponente
     *
     * @param g Graphics
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        Insets insets = getInsets();
        int w = getWidth() - insets.left - insets.right;
        int h = getHeight() - insets.top - insets.bottom;

        if (_DrawError) {

            // The buffer is reallocated only when the repetition rate differs from the cached one;
            // the cache starts at 0, so the first plot always allocates it.
            if (_RepetitionRate != ((AdaBoost)_Classifier).RepetitionRate()) {
                _RepetitionRate = ((AdaBoost)_Classifier).RepetitionRate();
                _CummulativeError = new double[_RepetitionRate];
            }

            // A true result means the classifier filled the buffer, so that curve is drawn and its
            // own maximum replaces _MaxError.
            if (((AdaBoost)_Classifier).CummulativeError(_CummulativeError)) {
                int baseline = h + insets.top - 20;
                _MaxError = 0;
                for (int i = 0; i < _CummulativeError.length; i++) {
                    if (_CummulativeError[i] > _MaxError)
                        _MaxError = _CummulativeError[i];
                }

                // Example: w = 445 and 100 values give dx = (445 - 45) / 100 = 4 pixels per step;
                // with h = 220 and a maximum of 0.5, scale = 200 / 0.5 = 400, so an error of 0.25
                // sits 100 pixels above the baseline.
                double dx = (w - 45.0) / (double)(_CummulativeError.length);
                double scale = (h - 20.0) / _MaxError;

                int xOffset = insets.left + 35;

                // Aims at about ten x-axis labels: 100 values give a label every 10 steps, and
                // fewer than 10 values give one at every step.
                int mod = _CummulativeError.length / 10;
                if (mod < 1)
                    mod = 1;

                int dev = xOffset - 5;
                int dev2 = h + 15;
                int dev3 = h + 4;
                for (int i = 0; i < _CummulativeError.length; i += mod) {
                    g.drawString(String.valueOf(i), dev + (int)(i * dx), dev2);
                    g.drawLine(xOffset + (int)(i * dx), h, xOffset + (int)(i * dx), dev3);
                }
                g.drawLine(xOffset, h - 1, insets.left + w - 10, h - 1);

                g.setColor(Color.red);
                double cum = 0.0;
                int old_x = xOffset + (int)cum;
                int old_y = baseline - (int)(_CummulativeError[0] * scale);
                for (int i = 1; i < _CummulativeError.length; i++) {
                    cum += dx;
                    int x = xOffset + (int)cum;
                    int y = baseline - (int)(_CummulativeError[i] * scale);
                    g.drawLine(old_x, old_y, x, y);
                    old_x = x;
                    old_y = y;
                }
            }
            else {
                // Fallback: each recorded error is drawn _Scale pixels to the right of the
                // previous one.
                double scale = (h - 20.0) / _MaxError;
                int baseline = h + insets.top - 20;
                int xOffset = insets.left + 35;
                int old_y = 0;
                double cum = 0.0;

                g.setColor(Color.red);
                for (int i = 1; i < _Errors.size(); i++) {
                    old_y = (int)(scale * ((Double)_Errors.get(i - 1)).doubleValue());
                    int y = (int)(scale * ((Double)_Errors.get(i)).doubleValue());
                    g.drawLine(xOffset + (int)cum, baseline - old_y, xOffset + (int)(cum += _Scale),
                               baseline - y);
                }

                g.setColor(Color.black);
                int dev2 = h + 15;
                int dev3 = h + 4;
                // Ticks every 25 entries, across as many entries as fit in the width at the
                // current scale.
                int n = (int)((double)w / _Scale);
                int mod = 25;
                for (int i = 0; i < n; i += mod) {
                    g.drawString(String.valueOf(i), xOffset + (int)(i * _Scale), dev2);
                    g.drawLine(xOffset + (int)(i * _Scale), h, xOffset + (int)(i * _Scale), dev3);
                }
                g.drawLine(insets.left + 25, h - 1, insets.left + w, h - 1);

                // The halving affects later paints: at _Scale 8 and w = 400, 38 entries need 304
                // pixels, above 300, so the next paint uses 4 pixels per entry.
                if (_Errors.size() * _Scale > 0.75 * w)
                    _Scale /= 2.0;
            }


            int m = 5;
            // Five ticks at equal fifths of the height, labelled 0, 0.2, 0.4, 0.6 and 0.8 times
            // _MaxError; the maximum itself gets no label.
            double dy = h / (double)m;
            int horzLine = insets.left + 35;

            g.setColor(Color.black);
            g.setFont(new Font("Dialog", Font.PLAIN, 12));
            g.drawString("Anzahl Weak-Learner", insets.left + w - 140, h - 5);
            g.drawLine(horzLine, insets.top, horzLine, h);

            for (int i = 0; i < m; i++) {
                g.drawLine(horzLine - 3, h - (int)((double)i * dy) - 1, horzLine + 3,
                           h - (int)((double)i * dy) - 1);

                String number = String.valueOf((double)i / (double)m * _MaxError);
                // Labels longer than five characters are cut to four, so "0.123456" becomes
                // "0.12", while a five-character label such as "0.125" stays whole.
                if (number.length() > 5)
                    number = number.substring(0, 4);
                g.drawString(number, horzLine - 35, h - (int)((double)i * dy) + 4);
            }
        }
    }

    /**
     * Klassifikator
     */
    private Classifier _Classifier = null;

    /**
     * Fehlerrate des Klassifikators
     */
    private double _LastError = 0;
    private double _Error = 0;

    private int _step = 0;

    /**
     * Recomputed from the cumulative buffer whenever that is drawn, and zeroed by reset.
     */
    private double _MaxError = 0;
    /**
     * Raw Double errors, one per ACTION_ISTRAINED since the last reset.
     */
    private ArrayList _Errors;
    private int _RepetitionRate = 0;
    private double[] _CummulativeError = null;

    /**
     * Soll Fehlerrate anzeigen
     */
    private boolean _DrawError = false;
    /**
     * Horizontal pixels per history entry in the fallback plot.
     */
    private double _Scale = 8.0;

}
