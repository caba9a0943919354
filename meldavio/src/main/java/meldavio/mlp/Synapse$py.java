/*
 * Models a weighted link between two neurons of a multilayer perceptron. The module body imports
 * random and builds Synapse, whose class body binds ten methods from the twelve code objects made
 * in the constructor. On creation a Synapse links itself into both neurons. After that, activate
 * reads the input neuron's output, backwardActivate reads the output neuron's backward output, and
 * adjustWeight moves the weight using delta and the input neuron's output. clear empties both
 * cached activations between passes, and the two activation getters return only these cached
 * values, so they read None until the matching step has run.
 */
package meldavio.mlp;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.imp;

/**
 * Function table in which call_function maps the indices 0 to 11 to the module body, the class
 * body and the ten methods.
 */
@APIVersion(39)
@MTime(1238861856000L)
public class Synapse$py extends PyFunctionTable implements PyRunnable {
    static Synapse$py self;

    /**
     * classDoc becomes the __doc__ of the Synapse class.
     */
    static PyString classDoc, sourcePath;
    /**
     * two, half and negHalf are the constants of the start weight in __init__: -0.5 + random() *
     * 0.5 * 2.
     */
    static PyInteger two;
    static PyFloat half, negHalf;

    /**
     * Each code object carries the index that call_function switches on, from 0 for the module
     * body to 11 for getOutputNeuron.
     */
    static PyCode moduleCode, classCode, initCode,
        activateCode, getActivationCode, backwardActivateCode, getBackwardActivationCode,
        clearCode, getWeightCode, setWeightCode, adjustWeightCode, getOutputNeuronCode;

    public Synapse$py(String filename) {
        self = this;
        classDoc = PyString.fromInterned(
            "\n        A weighted connection from an input neuron to an output neuron\n    ");
        sourcePath = PyString.fromInterned("meldavio/mlp/Synapse.py");
        two = Py.newInteger(2);
        half = Py.newFloat(0.5);
        negHalf = Py.newFloat(-0.5);
        // The names fix the local slots: getlocal(1) in __init__ is inputNeuron, in adjustWeight
        // it is delta.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], filename, "Synapse", 3, false, false, self, 1, null, null, 0, 0);
        // __init__ takes three arguments. setWeight and adjustWeight take self and one value, and
        // the other methods take only self.
        initCode = Py.newCode(3, new String[] {"self", "inputNeuron", "outputNeuron"}, filename, "__init__", 9, false, false, self, 2, null, null, 0, 1);
        activateCode = Py.newCode(1, new String[] {"self"}, filename, "activate", 19, false, false, self, 3, null, null, 0, 1);
        getActivationCode = Py.newCode(1, new String[] {"self"}, filename, "getActivation", 22, false, false, self, 4, null, null, 0, 1);
        backwardActivateCode = Py.newCode(1, new String[] {"self"}, filename, "backwardActivate", 25, false, false, self, 5, null, null, 0, 1);
        getBackwardActivationCode = Py.newCode(1, new String[] {"self"}, filename, "getBackwardActivation", 28, false, false, self, 6, null, null, 0, 1);
        clearCode = Py.newCode(1, new String[] {"self"}, filename, "clear", 31, false, false, self, 7, null, null, 0, 1);
        getWeightCode = Py.newCode(1, new String[] {"self"}, filename, "getWeight", 35, false, false, self, 8, null, null, 0, 1);
        setWeightCode = Py.newCode(2, new String[] {"self", "weight"}, filename, "setWeight", 38, false, false, self, 9, null, null, 0, 1);
        adjustWeightCode = Py.newCode(2, new String[] {"self", "delta"}, filename, "adjustWeight", 41, false, false, self, 10, null, null, 0, 1);
        getOutputNeuronCode = Py.newCode(1, new String[] {"self"}, filename, "getOutputNeuron", 44, false, false, self, 11, null, null, 0, 1);
    }

    public PyObject moduleBody(PyFrame frame) {
        frame.setline(1);
        // random is read as a global by __init__ for the start weight.
        frame.setlocal("random", imp.importOne("random", frame));
        frame.setline(3);
        // Synapse derives from object, which makes it a new-style class.
        PyObject[] bases = {frame.getname("object")};
        frame.setlocal("Synapse", Py.makeClass("Synapse", bases, classCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject Synapse$1(PyFrame frame) {
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(7);
        frame.setlocal("__doc__", classDoc);
        frame.setline(9);
        // No method has defaults, so every PyFunction gets Py.EmptyObjects.
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, (PyObject) null));
        frame.setline(19);
        frame.setlocal("activate", new PyFunction(frame.f_globals, Py.EmptyObjects, activateCode, (PyObject) null));
        frame.setline(22);
        frame.setlocal("getActivation", new PyFunction(frame.f_globals, Py.EmptyObjects, getActivationCode, (PyObject) null));
        frame.setline(25);
        frame.setlocal("backwardActivate", new PyFunction(frame.f_globals, Py.EmptyObjects, backwardActivateCode, (PyObject) null));
        frame.setline(28);
        frame.setlocal("getBackwardActivation", new PyFunction(frame.f_globals, Py.EmptyObjects, getBackwardActivationCode, (PyObject) null));
        frame.setline(31);
        frame.setlocal("clear", new PyFunction(frame.f_globals, Py.EmptyObjects, clearCode, (PyObject) null));
        frame.setline(35);
        frame.setlocal("getWeight", new PyFunction(frame.f_globals, Py.EmptyObjects, getWeightCode, (PyObject) null));
        frame.setline(38);
        frame.setlocal("setWeight", new PyFunction(frame.f_globals, Py.EmptyObjects, setWeightCode, (PyObject) null));
        frame.setline(41);
        frame.setlocal("adjustWeight", new PyFunction(frame.f_globals, Py.EmptyObjects, adjustWeightCode, (PyObject) null));
        frame.setline(44);
        frame.setlocal("getOutputNeuron", new PyFunction(frame.f_globals, Py.EmptyObjects, getOutputNeuronCode, (PyObject) null));
        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {
        frame.setline(10);
        // Both neurons are kept for activate, backwardActivate and adjustWeight to read later.
        frame.getlocal(0).__setattr__("inputNeuron", frame.getlocal(1));
        frame.setline(11);
        frame.getlocal(0).__setattr__("outputNeuron", frame.getlocal(2));
        frame.setline(12);
        // The cached activations start as None, so the getters return None before the first
        // activate or backwardActivate.
        frame.getlocal(0).__setattr__("actualActivation", frame.getglobal("None"));
        frame.setline(13);
        frame.getlocal(0).__setattr__("actualBackwardActivation", frame.getglobal("None"));
        // For example, random() of 0.25 gives -0.5 + 0.25 * 0.5 * 2 = -0.25, and random() of 0
        // gives -0.5.
        frame.setline(14);
        // The start weight is drawn like a neuron's bias, uniform in [-0.5, 0.5).
        frame.getlocal(0).__setattr__("weight", negHalf._add(frame.getglobal("random").__getattr__("random").__call__()._mul(half)
            ._mul(two)));
        frame.setline(16);
        // Nothing else fills the neurons' synapse lists: the synapse is an output of its input
        // neuron and an input of its output neuron.
        frame.getlocal(1).__getattr__("addOutputSynapse").__call__(frame.getlocal(0));
        frame.setline(17);
        frame.getlocal(2).__getattr__("addInputSynapse").__call__(frame.getlocal(0));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject activate$3(PyFrame frame) {
        // For example, an input neuron output of 0.8 and a weight of -0.25 cache -0.2.
        frame.setline(20);
        // The input neuron's output times the weight, kept for the output neuron's sum.
        frame.getlocal(0).__setattr__("actualActivation", frame.getlocal(0).__getattr__("inputNeuron").__getattr__("getOutput").__call__()
            ._mul(frame.getlocal(0).__getattr__("weight")));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getActivation$4(PyFrame frame) {
        frame.setline(23);
        // This returns the value cached by the last activate, not a fresh product, so it is out of
        // date if the weight changed since then.
        PyObject result = frame.getlocal(0).__getattr__("actualActivation");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject backwardActivate$5(PyFrame frame) {
        frame.setline(26);
        // The output neuron's backward output times the weight, kept for the input neuron's
        // backward sum.
        frame.getlocal(0).__setattr__("actualBackwardActivation", frame.getlocal(0).__getattr__("outputNeuron").__getattr__("getBackwardOutput").__call__()
            ._mul(frame.getlocal(0).__getattr__("weight")));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getBackwardActivation$6(PyFrame frame) {
        frame.setline(29);
        // This is the value cached by the last backwardActivate, or None after clear or before the
        // first call.
        PyObject result = frame.getlocal(0).__getattr__("actualBackwardActivation");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject clear$7(PyFrame frame) {
        frame.setline(32);
        // Only the cached activations are cleared; the weight and both neuron links stay.
        frame.getlocal(0).__setattr__("actualActivation", frame.getglobal("None"));
        frame.setline(33);
        frame.getlocal(0).__setattr__("actualBackwardActivation", frame.getglobal("None"));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getWeight$8(PyFrame frame) {
        frame.setline(36);
        PyObject result = frame.getlocal(0).__getattr__("weight");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject setWeight$9(PyFrame frame) {
        frame.setline(39);
        // The weight is replaced outright, with no check on its type or range.
        frame.getlocal(0).__setattr__("weight", frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject adjustWeight$10(PyFrame frame) {
        frame.setline(42);
        // weight += delta * the input neuron's output, so it needs the activations of the pass
        // that computed delta.
        PyObject weight = frame.getlocal(0).__getattr__("weight");
        // For example, a weight of 0.1, a delta of 0.5 and an input output of 0.6 give 0.1 + 0.3 =
        // 0.4. The sum is stored back with __setattr__, because += on a float yields a new object.
        frame.getlocal(0).__setattr__("weight", weight._iadd(frame.getlocal(1)
            ._mul(frame.getlocal(0).__getattr__("inputNeuron").__getattr__("getOutput").__call__())));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getOutputNeuron$11(PyFrame frame) {
        frame.setline(45);
        // Lets a caller go from this synapse to the neuron it feeds.
        PyObject result = frame.getlocal(0).__getattr__("outputNeuron");
        frame.f_lasti = -1;
        return result;
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new Synapse$py("meldavio/mlp/Synapse$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(Synapse$py.class);
    }

    /**
     * The indices match those given to Py.newCode in the constructor, and an unknown index yields
     * null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch(index) {
            case 0:
                return moduleBody(frame);
            case 1:
                return Synapse$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return activate$3(frame);
            case 4:
                return getActivation$4(frame);
            case 5:
                return backwardActivate$5(frame);
            case 6:
                return getBackwardActivation$6(frame);
            case 7:
                return clear$7(frame);
            case 8:
                return getWeight$8(frame);
            case 9:
                return setWeight$9(frame);
            case 10:
                return adjustWeight$10(frame);
            case 11:
                return getOutputNeuron$11(frame);
            default:
                return null;
        }
    }
}
