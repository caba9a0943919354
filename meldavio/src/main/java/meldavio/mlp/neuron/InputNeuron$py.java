/*
 * Defines the InputNeuron class, a Neuron subclass whose output is exactly what it is given.
 * moduleBody imports Neuron from meldavio.mlp.neuron and builds the class from classCode, which
 * runs InputNeuron$1 to fill the class namespace with the docstring and three functions. setInput
 * stores the raw value as the input sum and stores the result of applyOutputFunction as the
 * activation. applyOutputFunction returns its argument, and applyOutputDerivativeFunction returns
 * the shared constant 1.0. call_function maps indexes 0 to 4 onto these five bodies, matching the
 * index passed to each Py.newCode call in the constructor.
 */
package meldavio.mlp.neuron;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class InputNeuron$py extends PyFunctionTable implements PyRunnable {
    static InputNeuron$py self;

    static PyString classDoc, sourcePath;
    /**
     * one is created once in the constructor and returned by every derivative call, so all callers
     * receive the same 1.0 object.
     */
    static PyFloat one;

    static PyCode moduleCode, classCode, setInputCode,
        applyOutputFunctionCode, applyOutputDerivativeFunctionCode;

    public InputNeuron$py(String f) {
        self = this;
        classDoc = PyString.fromInterned(
            "\n        An input unit: its output is the input it is given\n    ");
        sourcePath = PyString.fromInterned("meldavio/mlp/neuron/InputNeuron.py");
        one = Py.newFloat(1.0);
        moduleCode = Py.newCode(0, new String[0], f, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], f, "InputNeuron", 3, false, false, self, 1, null, null, 0, 0);
        // Argument count 2 with names self and value, so in the method bodies below getlocal(0) is
        // the instance and getlocal(1) is the value.
        setInputCode = Py.newCode(2, new String[] {"self", "value"}, f, "setInput", 9, false, false, self, 2, null, null, 0, 1);
        applyOutputFunctionCode = Py.newCode(2, new String[] {"self", "value"}, f, "applyOutputFunction", 13, false, false, self, 3, null, null, 0, 1);
        applyOutputDerivativeFunctionCode = Py.newCode(2, new String[] {"self", "value"}, f, "applyOutputDerivativeFunction", 16, false, false, self, 4, null, null, 0, 1);
    }

    public PyObject moduleBody(PyFrame frame) {
        frame.setline(1);
        String[] importedNames = new String[]{"Neuron"};
        frame.setlocal("Neuron", imp.importFrom("meldavio.mlp.neuron", importedNames, frame, -1)[0]);
        frame.setline(3);
        PyObject[] bases = {frame.getname("Neuron")};
        frame.setlocal("InputNeuron", Py.makeClass("InputNeuron", bases, classCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject InputNeuron$1(PyFrame frame) {
        // Keeps a __module__ already present in the class namespace; otherwise it takes the
        // defining module's __name__.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(7);
        frame.setlocal("__doc__", classDoc);
        frame.setline(9);
        // Each method is a PyFunction over the module globals with no defaults, so every argument
        // is required.
        frame.setlocal("setInput", new PyFunction(frame.f_globals, Py.EmptyObjects, setInputCode, (PyObject) null));
        frame.setline(13);
        frame.setlocal("applyOutputFunction", new PyFunction(frame.f_globals, Py.EmptyObjects, applyOutputFunctionCode, (PyObject) null));
        frame.setline(16);
        frame.setlocal("applyOutputDerivativeFunction", new PyFunction(frame.f_globals, Py.EmptyObjects, applyOutputDerivativeFunctionCode, (PyObject) null));
        return frame.getf_locals();
    }

    public PyObject setInput$2(PyFrame frame) {
        frame.setline(10);
        // The input stands for the input sum, so backwardActivate can take the derivative at it.
        frame.getlocal(0).__setattr__("actualInputSum", frame.getlocal(1));
        frame.setline(11);
        // Goes through applyOutputFunction, so a subclass with another output function applies it.
        frame.getlocal(0).__setattr__("actualActivation", frame.getlocal(0).__getattr__("applyOutputFunction").__call__(frame.getlocal(1)));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject applyOutputFunction$3(PyFrame frame) {
        frame.setline(14);
        // This is the identity, so setInput(0.7) leaves both actualInputSum and actualActivation
        // at 0.7 unless a subclass overrides this method.
        PyObject result = frame.getlocal(1);
        frame.f_lasti = -1;
        return result;
    }

    public PyObject applyOutputDerivativeFunction$4(PyFrame frame) {
        frame.setline(17);
        // Training backward-activates input neurons too; the identity has derivative 1.
        frame.f_lasti = -1;
        // The value argument is not read; the result is 1.0 for every input.
        return one;
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new InputNeuron$py("meldavio/mlp/neuron/InputNeuron$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(InputNeuron$py.class);
    }

    /**
     * Index 0 runs the module, 1 the class body and 2 to 4 the methods; any unknown index gives
     * null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch(index) {
            case 0:
                return moduleBody(frame);
            case 1:
                return InputNeuron$1(frame);
            case 2:
                return setInput$2(frame);
            case 3:
                return applyOutputFunction$3(frame);
            case 4:
                return applyOutputDerivativeFunction$4(frame);
            default:
                return null;
        }
    }
}
