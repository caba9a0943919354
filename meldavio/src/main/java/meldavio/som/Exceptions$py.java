/*
 * Defines SOMClusterPositionOutOfBoundsException, an Exception subclass whose class body adds only
 * a module name and a docstring. The module body builds the class through makeClass, which runs
 * the class-body code registered at index 1. call_function maps index 0 to the module body and
 * index 1 to the class body, and the constructor must create both code objects first.
 */
package meldavio.som;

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

@APIVersion(39)
@MTime(1238861856000L)
public class Exceptions$py extends PyFunctionTable implements PyRunnable {
    static Exceptions$py self;
    static PyString outOfBoundsDoc;
    static PyString sourceFile;
    static PyCode f$0;
    static PyCode SOMClusterPositionOutOfBoundsException$1;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] outOfBoundsBases = new PyObject[1];
        // The base is looked up by name when the module runs. getname checks the frame's names
        // before the builtins, so a module-level Exception would shadow the builtin.
        outOfBoundsBases[0] = frame.getname("Exception");
        frame.setlocal("SOMClusterPositionOutOfBoundsException", Py.makeClass("SOMClusterPositionOutOfBoundsException",
                outOfBoundsBases, SOMClusterPositionOutOfBoundsException$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * The body only sets __module__ and __doc__, so the class keeps Exception's construction and
     * message behaviour: Map.getCluster passes the message as the only argument.
     */
    public PyObject SOMClusterPositionOutOfBoundsException$1(PyFrame frame) {
        // A __module__ already in the class namespace is kept, with the module's __name__ as the
        // fallback.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setlocal("__doc__", outOfBoundsDoc);
        frame.setline(6);
        frame.setline(7);
        return frame.getf_locals();
    }

    public Exceptions$py(String filename) {
        self = this;
        outOfBoundsDoc = PyString.fromInterned("\n        The cluster position is out of the map bounds\n\n        @author     Alex Sample\n    ");
        sourceFile = PyString.fromInterned("meldavio/som/Exceptions.py");
        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        // Index 1 ties this code object to the class-body method in call_function. No names means
        // the class body has no local slots.
        SOMClusterPositionOutOfBoundsException$1 = Py.newCode(0, new String[0], filename,
                "SOMClusterPositionOutOfBoundsException", 1, false, false, self, 1, null, null, 0, 0);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new Exceptions$py("meldavio/som/Exceptions$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(Exceptions$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Only indexes 0 and 1 are registered; any other index returns null.
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return SOMClusterPositionOutOfBoundsException$1(frame);
            default:
                return null;
        }
    }
}
