/*
 * Defines SigmoidOutputNeuron from OutputNeuron and SigmoidNeuron, imported together from
 * meldavio.mlp.neuron, and adds no methods of its own. Its class body only sets __module__ and the
 * docstring, so attribute lookups search OutputNeuron first and then SigmoidNeuron. call_function
 * routes index 0 to the module body and index 1 to the class body.
 */
package meldavio.mlp.neuron;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class SigmoidOutputNeuron$py extends PyFunctionTable implements PyRunnable {
    static SigmoidOutputNeuron$py self;

    static PyString classDoc, sourcePath;

    static PyCode moduleCode, classCode;

    public SigmoidOutputNeuron$py(String f) {
        self = this;
        classDoc = PyString.fromInterned(
            "\n        A sigmoid neuron that takes its error term by setBackwardActivation\n    ");
        sourcePath = PyString.fromInterned("meldavio/mlp/neuron/SigmoidOutputNeuron.py");
        moduleCode = Py.newCode(0, new String[0], f, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        // The class body code takes no arguments and runs through call_function as index 1.
        classCode = Py.newCode(0, new String[0], f, "SigmoidOutputNeuron", 3, false, false, self, 1, null, null, 0, 0);
    }

    public PyObject moduleBody(PyFrame frame) {
        frame.setline(1);
        String[] importedNames = new String[]{"OutputNeuron", "SigmoidNeuron"};
        // The result array follows the order of importedNames: OutputNeuron first, then
        // SigmoidNeuron.
        PyObject[] imported = imp.importFrom("meldavio.mlp.neuron", importedNames, frame, -1);
        frame.setlocal("OutputNeuron", imported[0]);
        frame.setlocal("SigmoidNeuron", imported[1]);
        frame.setline(3);
        // OutputNeuron adds setBackwardActivation; __init__ and the output functions come from
        // SigmoidNeuron.
        PyObject[] bases = {frame.getname("OutputNeuron"), frame.getname("SigmoidNeuron")};
        frame.setlocal("SigmoidOutputNeuron", Py.makeClass("SigmoidOutputNeuron", bases, classCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject SigmoidOutputNeuron$1(PyFrame frame) {
        // An existing __module__ entry is kept; without one, the module's __name__ is used.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(7);
        frame.setlocal("__doc__", classDoc);
        // The namespace now holds only __module__ and __doc__, which Py.makeClass turns into the
        // class.
        return frame.getf_locals();
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new SigmoidOutputNeuron$py("meldavio/mlp/neuron/SigmoidOutputNeuron$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(SigmoidOutputNeuron$py.class);
    }

    /**
     * Index 0 is the module body and 1 the class body; any other index gives null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch(index) {
            case 0:
                return moduleBody(frame);
            case 1:
                return SigmoidOutputNeuron$1(frame);
            default:
                return null;
        }
    }
}
