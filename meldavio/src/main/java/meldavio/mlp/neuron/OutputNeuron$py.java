/*
 * Defines OutputNeuron, a Neuron subclass with one added method, setBackwardActivation, which
 * stores the given value on the instance as actualBackwardActivation. moduleBody imports Neuron
 * and builds the class, and the class body OutputNeuron$1 places the docstring and that method in
 * the namespace. The constructor makes the static code objects with indexes 0 to 2, and
 * call_function uses those indexes to pick the body to run.
 */
package meldavio.mlp.neuron;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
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
public class OutputNeuron$py extends PyFunctionTable implements PyRunnable {
    static OutputNeuron$py self;

    static PyString classDoc, sourcePath;

    static PyCode moduleCode, classCode, setBackwardActivationCode;

    public OutputNeuron$py(String f) {
        self = this;
        classDoc = PyString.fromInterned(
            "\n        An output unit: its backward output is the error term it is given\n    ");
        sourcePath = PyString.fromInterned("meldavio/mlp/neuron/OutputNeuron.py");
        moduleCode = Py.newCode(0, new String[0], f, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], f, "OutputNeuron", 3, false, false, self, 1, null, null, 0, 0);
        // Two required arguments, self and value, which the body reads as locals 0 and 1.
        setBackwardActivationCode = Py.newCode(2, new String[] {"self", "value"}, f, "setBackwardActivation", 9, false, false, self, 2, null, null, 0, 1);
    }

    public PyObject moduleBody(PyFrame frame) {
        frame.setline(1);
        String[] importedNames = new String[]{"Neuron"};
        frame.setlocal("Neuron", imp.importFrom("meldavio.mlp.neuron", importedNames, frame, -1)[0]);
        frame.setline(3);
        // Neuron is the single base, so every attribute not defined here is looked up on Neuron.
        PyObject[] bases = {frame.getname("Neuron")};
        frame.setlocal("OutputNeuron", Py.makeClass("OutputNeuron", bases, classCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject OutputNeuron$1(PyFrame frame) {
        // A __module__ already set in the namespace wins; otherwise the module's __name__ is used.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(7);
        frame.setlocal("__doc__", classDoc);
        frame.setline(9);
        // There are no defaults, so the method must be called with a value.
        frame.setlocal("setBackwardActivation", new PyFunction(frame.f_globals, Py.EmptyObjects, setBackwardActivationCode, (PyObject) null));
        return frame.getf_locals();
    }

    public PyObject setBackwardActivation$2(PyFrame frame) {
        frame.setline(10);
        // Output neurons have no output synapses to sum, so the trainer sets the backward
        // output directly; the synapses feeding them read it through getBackwardOutput.
        frame.getlocal(0).__setattr__("actualBackwardActivation", frame.getlocal(1));
        frame.f_lasti = -1;
        // Returns None; the only effect is the stored attribute.
        return Py.None;
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new OutputNeuron$py("meldavio/mlp/neuron/OutputNeuron$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(OutputNeuron$py.class);
    }

    /**
     * Indexes 0 to 2 match the constructor's code objects; any other index gives null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch(index) {
            case 0:
                return moduleBody(frame);
            case 1:
                return OutputNeuron$1(frame);
            case 2:
                return setBackwardActivation$2(frame);
            default:
                return null;
        }
    }
}
