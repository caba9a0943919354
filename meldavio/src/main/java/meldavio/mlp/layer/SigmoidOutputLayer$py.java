/*
 * Defines SigmoidOutputLayer, a Python subclass of OutputLayer holding SigmoidOutputNeuron
 * objects, as Java bodies that the Jython runtime dispatches into. The constructor prepares a
 * PyCode for the module body, the class body, __init__ and getSkel. Running f$0 imports
 * SigmoidOutputNeuron, Layer and OutputLayer, and then creates the class from
 * SigmoidOutputLayer$1's namespace. The runtime reaches each body through call_function by its
 * index. Construction builds the neuron list and passes it to Layer.__init__, and getSkel builds a
 * same-sized layer from the stored bounds. These fields are static, so they are shared across
 * instances and reset by each constructor call.
 */
package meldavio.mlp.layer;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class SigmoidOutputLayer$py extends PyFunctionTable implements PyRunnable {
    static SigmoidOutputLayer$py self;

    // Documentation strings
    static PyString sourcePath;
    static PyString classDoc;
    static PyString getSkelDoc;
    static PyString initDoc;

    // Default params
    static PyFloat defaultMaxValue;
    static PyFloat defaultMinValue;

    /**
     * The indexes 0 to 3 set in the constructor tie these code objects to the cases of
     * call_function.
     */
    static PyCode f$0;
    static PyCode SigmoidOutputLayer$1;
    static PyCode __init__$2;
    static PyCode getSkel$3;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] neuronNames = new String[1];
        neuronNames[0] = "SigmoidOutputNeuron";
        frame.setlocal("SigmoidOutputNeuron", imp.importFrom("meldavio.mlp.neuron", neuronNames, frame, -1)[0]);
        frame.setline(2);
        String[] layerNames = new String[2];
        layerNames[0] = "Layer";
        layerNames[1] = "OutputLayer";
        PyObject[] layers = imp.importFrom("meldavio.mlp.layer", layerNames, frame, -1);
        frame.setlocal("Layer", layers[0]);
        frame.setlocal("OutputLayer", layers[1]);
        frame.setline(4);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("OutputLayer");
        frame.setlocal("SigmoidOutputLayer", Py.makeClass("SigmoidOutputLayer", bases, SigmoidOutputLayer$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject SigmoidOutputLayer$1(PyFrame frame) {
        // An existing __module__ is kept, and __name__ is used only if there is none.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setlocal("__doc__", classDoc);
        frame.setline(9);
        frame.setline(11);
        PyObject[] defaults = new PyObject[2];
        defaults[0] = defaultMinValue;
        defaults[1] = defaultMaxValue;
        // The defaults bind to minValue and maxValue, so SigmoidOutputLayer(1) uses 0.0 and 1.0.
        // Module globals let both bodies find Layer, range and len.
        frame.setlocal("__init__", new PyFunction(frame.f_globals, defaults, __init__$2, initDoc));
        frame.setline(26);
        PyObject[] noDefaults = Py.EmptyObjects;
        frame.setlocal("getSkel", new PyFunction(frame.f_globals, noDefaults, getSkel$3, getSkelDoc));
        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {
        frame.setline(19);
        frame.setline(20);
        // Taken from the global Layer, so OutputLayer's own initializer is not involved in this
        // call.
        PyObject layerInit = frame.getglobal("Layer").__getattr__("__init__");
        PyObject selfObject = frame.getlocal(0);
        PyObject neurons = new PyList();
        // Slot 4 (_[20_30]) holds the list's append while looping and is deleted before
        // Layer.__init__.
        frame.setlocal(4, neurons.__getattr__("append"));
        frame.setline(20);
        // Builds one SigmoidOutputNeuron per unit, then passes the list to Layer.__init__
        PyObject iterator = frame.getglobal("range").__call__(frame.getlocal(1)).__iter__();
        while (true) {
            frame.setline(20);
            PyObject item = iterator.__iternext__();
            // Exhaustion is signalled by null, and only then are the list and bounds committed.
            if (item == null) {
                frame.setline(20);
                frame.dellocal(4);
                layerInit.__call__(selfObject, neurons);
                frame.setline(21);
                PyObject minValue = frame.getlocal(2);
                // The bounds are stored only after Layer.__init__ completes. A failure earlier
                // leaves them missing, and getSkel reads both.
                frame.getlocal(0).__setattr__("minValue", minValue);
                frame.setline(22);
                PyObject maxValue = frame.getlocal(3);
                frame.getlocal(0).__setattr__("maxValue", maxValue);
                frame.f_lasti = -1;
                return Py.None;
            }
            // The loop value i goes to slot 5 but is unused, so each neuron gets identical bounds.
            frame.setlocal(5, item);
            frame.setline(20);
            PyObject append = frame.getlocal(4);
            PyObject neuronClass = frame.getglobal("SigmoidOutputNeuron");
            PyObject[] args = new PyObject[2];
            args[0] = frame.getlocal(2);
            args[1] = frame.getlocal(3);
            String[] keywords = new String[2];
            keywords[0] = "minValue";
            keywords[1] = "maxValue";
            // The last two arguments are passed by keyword, meaning
            // SigmoidOutputNeuron(minValue=minValue, maxValue=maxValue).
            append.__call__(neuronClass.__call__(args, keywords));
        }
    }

    /**
     * Builds a new layer of the runtime class with the same size and bounds. For 2 units and
     * bounds 0.0 and 1.0 it calls __class__(2, minValue=0.0, maxValue=1.0), so subclasses get
     * instances of themselves.
     */
    public PyObject getSkel$3(PyFrame frame) {
        frame.setline(29);
        frame.setline(30);
        PyObject layerClass = frame.getlocal(0).__getattr__("__class__");
        PyObject[] args = new PyObject[3];
        args[0] = frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("units"));
        args[1] = frame.getlocal(0).__getattr__("minValue");
        args[2] = frame.getlocal(0).__getattr__("maxValue");
        String[] keywords = new String[2];
        keywords[0] = "minValue";
        keywords[1] = "maxValue";
        PyObject skeleton = layerClass.__call__(args, keywords);
        frame.f_lasti = -1;
        return skeleton;
    }

    /**
     * Nothing here is ready before this runs, and getMain returns null until then.
     */
    public SigmoidOutputLayer$py(String filename) {
        self = this;
        sourcePath = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/layer/SigmoidOutputLayer.py");
        classDoc = PyString.fromInterned("\n        Class to define a Sigmoid Output layer\n\n        @author     Jordan Sample\n    ");
        getSkelDoc = PyString.fromInterned("\n\n        ");
        defaultMaxValue = Py.newFloat(1.0);
        initDoc = PyString.fromInterned("\n            Build the Layer\n\n            @author     Jordan Sample\n            @param      integer     units   The number of units in this layer\n            @param      float   minValue    The minimum output for this neuron\n            @param      float   maxValue    The maximum output for this neuron\n        ");
        defaultMinValue = Py.newFloat(0.0);
        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        SigmoidOutputLayer$1 = Py.newCode(0, new String[0], filename, "SigmoidOutputLayer", 4, false, false, self, 1, null,
                null, 0, 0);
        String[] initVarNames = new String[6];
        initVarNames[0] = "self";
        initVarNames[1] = "units";
        initVarNames[2] = "minValue";
        initVarNames[3] = "maxValue";
        initVarNames[4] = "_[20_30]";
        initVarNames[5] = "i";
        // __init__ takes four arguments. The two extra names are the loop locals, and index 2 must
        // stay in step with case 2 in call_function.
        __init__$2 = Py.newCode(4, initVarNames, filename, "__init__", 11, false, false, self, 2, null, null, 0, 1);
        String[] skelVarNames = new String[1];
        skelVarNames[0] = "self";
        getSkel$3 = Py.newCode(1, skelVarNames, filename, "getSkel", 26, false, false, self, 3, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new SigmoidOutputLayer$py("meldavio/mlp/layer/SigmoidOutputLayer$py"), args);
    }

    /**
     * An index outside 0 to 3 yields null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return SigmoidOutputLayer$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return getSkel$3(frame);
            default:
                return null;
        }
    }
}
