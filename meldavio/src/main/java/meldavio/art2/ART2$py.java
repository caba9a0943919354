/*
 * Builds a Python module, run by Jython, that defines ART2, which joins an F1 layer, an F2 layer
 * and an orienting subsystem into one classifier, plus a small family of exception classes. The
 * constructor fills the static code objects, and call_function routes each index to its body. ART2
 * instances keep the three parts as attributes set by __init__ or by the setters. classify drives
 * them in a fixed order: it clears state, then repeatedly computes F1 output and picks an F2
 * winner until a winner passes the reset check or none remain. It then creates a node if needed,
 * learns and returns F2's winner.
 */
package meldavio.art2;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39) @MTime(1238861856000L)
public class ART2$py extends PyFunctionTable implements PyRunnable {
    static ART2$py self;
    static PyString classifyDoc;
    static PyString sourcePath;
    static PyString classDoc;
    static PyCode moduleCode;
    static PyCode classBodyCode;
    static PyCode initCode;
    static PyCode setF1LayerCode;
    static PyCode setF2LayerCode;
    static PyCode setOrientSysCode;
    static PyCode getF1LayerCode;
    static PyCode getF2LayerCode;
    static PyCode getOrientSysCode;
    static PyCode classifyCode;
    static PyCode ART2ExceptionCode;
    static PyCode ART2SizeMissmatchExceptionCode;
    static PyCode ART2InvalidIntializationCode;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        // importOne binds each imported module by its own name, so later code refers to it by that
        // name.
        frame.setlocal("F1Layer", imp.importOne("F1Layer", frame));
        frame.setline(2);
        frame.setlocal("F2Layer", imp.importOne("F2Layer", frame));
        frame.setline(3);
        frame.setlocal("OrientationalSubsys", imp.importOne("OrientationalSubsys", frame));
        frame.setline(5);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("object");
        frame.setlocal("ART2", Py.makeClass("ART2", bases, classBodyCode));
        // ART2Exception extends Exception, and the two classes built after it extend
        // ART2Exception, so catching ART2Exception also catches ART2SizeMissmatchException and
        // ART2InvalidIntialization.
        frame.setline(111);
        PyObject[] bases1 = new PyObject[1];
        bases1[0] = frame.getname("Exception");
        frame.setlocal("ART2Exception", Py.makeClass("ART2Exception", bases1, ART2ExceptionCode));
        frame.setline(114);
        PyObject[] bases2 = new PyObject[1];
        bases2[0] = frame.getname("ART2Exception");
        frame.setlocal("ART2SizeMissmatchException",
                Py.makeClass("ART2SizeMissmatchException", bases2, ART2SizeMissmatchExceptionCode));
        frame.setline(117);
        PyObject[] bases3 = new PyObject[1];
        bases3[0] = frame.getname("ART2Exception");
        frame.setlocal("ART2InvalidIntialization",
                Py.makeClass("ART2InvalidIntialization", bases3, ART2InvalidIntializationCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Runs as the ART2 class body: it resolves __module__, sets the docstring and defines eight
     * methods, none with defaults. The returned locals become the class dictionary.
     */
    public PyObject ART2$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(31);
        // classDoc holds the text of a longer __init__ as a string, so it is only the class
        // docstring. Instances are built through the three-argument __init__ defined next.
        frame.setlocal("__doc__", classDoc);
        frame.setline(33);
        PyObject[] args = Py.EmptyObjects;
        frame.setlocal("__init__", new PyFunction(frame.f_globals, args, initCode, (PyObject) null));
        frame.setline(39);
        PyObject[] args1 = Py.EmptyObjects;
        frame.setlocal("setF1Layer", new PyFunction(frame.f_globals, args1, setF1LayerCode, (PyObject) null));
        frame.setline(42);
        PyObject[] args2 = Py.EmptyObjects;
        frame.setlocal("setF2Layer", new PyFunction(frame.f_globals, args2, setF2LayerCode, (PyObject) null));
        frame.setline(45);
        PyObject[] args3 = Py.EmptyObjects;
        frame.setlocal("setOrientSys", new PyFunction(frame.f_globals, args3, setOrientSysCode, (PyObject) null));
        frame.setline(48);
        PyObject[] args4 = Py.EmptyObjects;
        frame.setlocal("getF1Layer", new PyFunction(frame.f_globals, args4, getF1LayerCode, (PyObject) null));
        frame.setline(51);
        PyObject[] args5 = Py.EmptyObjects;
        frame.setlocal("getF2Layer", new PyFunction(frame.f_globals, args5, getF2LayerCode, (PyObject) null));
        frame.setline(54);
        PyObject[] args6 = Py.EmptyObjects;
        frame.setlocal("getOrientSys", new PyFunction(frame.f_globals, args6, getOrientSysCode, (PyObject) null));
        frame.setline(58);
        PyObject[] args7 = Py.EmptyObjects;
        // Only classify receives a docstring, the fourth PyFunction argument.
        frame.setlocal("classify", new PyFunction(frame.f_globals, args7, classifyCode, classifyDoc));
        return frame.getf_locals();
    }

    /**
     * Takes three prebuilt components and stores them as f1, f2 and orientSys. classify reads
     * these attributes on each call instead of caching them.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(34);
        PyObject f1 = frame.getlocal(1);
        frame.getlocal(0).__setattr__("f1", f1);
        frame.setline(35);
        PyObject f2 = frame.getlocal(2);
        frame.getlocal(0).__setattr__("f2", f2);
        frame.setline(36);
        PyObject orientSys = frame.getlocal(3);
        frame.getlocal(0).__setattr__("orientSys", orientSys);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Replaces the F1 component. The next classify call uses the new object, because classify
     * looks up self.f1 each time.
     */
    public PyObject setF1Layer$3(PyFrame frame) {
        frame.setline(40);
        PyObject f1 = frame.getlocal(1);
        frame.getlocal(0).__setattr__("f1", f1);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Replaces the F2 component, which classify reads on every call.
     */
    public PyObject setF2Layer$4(PyFrame frame) {
        frame.setline(43);
        PyObject f2 = frame.getlocal(1);
        frame.getlocal(0).__setattr__("f2", f2);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Replaces the object whose triggerReset classify consults.
     */
    public PyObject setOrientSys$5(PyFrame frame) {
        frame.setline(46);
        PyObject orientSys = frame.getlocal(1);
        frame.getlocal(0).__setattr__("orientSys", orientSys);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the object currently stored as f1, either from __init__ or from the last setF1Layer.
     */
    public PyObject getF1Layer$6(PyFrame frame) {
        frame.setline(49);
        PyObject f1 = frame.getlocal(0).__getattr__("f1");
        frame.f_lasti = -1;
        return f1;
    }

    public PyObject getF2Layer$7(PyFrame frame) {
        frame.setline(52);
        PyObject f2 = frame.getlocal(0).__getattr__("f2");
        frame.f_lasti = -1;
        return f2;
    }

    public PyObject getOrientSys$8(PyFrame frame) {
        frame.setline(55);
        PyObject orientSys = frame.getlocal(0).__getattr__("orientSys");
        frame.f_lasti = -1;
        return orientSys;
    }

    /**
     * Classifies one input by search and returns F2's winner after learning. F2 must offer
     * unresetAllNodes, getOutput, selectWinner, hasNotResetedNode, createNode, setWinner and
     * getWinner. F1 must offer clearActivations, getOutput, setPWithWinnerNode, getU, getP and
     * doFastLearningUpdates, and orientSys must offer triggerReset.
     */
    public PyObject classify$9(PyFrame frame) {
        frame.setline(61);
        PyString classifyDocString = classifyDoc;
        frame.setline(63);
        // Clears earlier resets and activations first, so that nodes rejected in a previous call
        // can compete again.
        frame.getlocal(0).__getattr__("f2").__getattr__("unresetAllNodes").__call__();
        frame.setline(64);
        frame.getlocal(0).__getattr__("f1").__getattr__("clearActivations").__call__();
        frame.setline(66);
        // Slot 2 starts true, so a winner accepted on the first pass never leads to createNode
        // after the loop.
        frame.setlocal(2, frame.getglobal("True"));
        do {
            frame.setline(69);
            // The loop tests the global True, so only the two exits below end it.
            if (!frame.getglobal("True").__nonzero__()) {
                break;
            }
            frame.setline(70);
            // F1 output depends on the raw input and on F2's current output, and that output
            // changes as winners are chosen and reset.
            frame.setlocal(3,
                    frame.getlocal(0).__getattr__("f1").__getattr__("getOutput")
                    .__call__(frame.getlocal(1),
                    frame.getlocal(0).__getattr__("f2").__getattr__("getOutput").__call__()));
            frame.setline(71);
            frame.setlocal(4,
                    frame.getlocal(0).__getattr__("f2").__getattr__("selectWinner").__call__(frame.getlocal(3)));
            frame.setline(72);
            frame.setlocal(5, frame.getlocal(4).__getattr__("getTopDownWeights").__call__());
            frame.setline(74);
            // Must come before the reset check: triggerReset receives getP(), which this call
            // updates from the winner.
            frame.getlocal(0).__getattr__("f1").__getattr__("setPWithWinnerNode").__call__(frame.getlocal(4));
            frame.setline(77);
            // A false triggerReset result means the winner is accepted. The loop ends with slot 2
            // still true, so the existing winner learns.
            if (frame.getlocal(0).__getattr__("orientSys").__getattr__("triggerReset")
                    .__call__(frame.getlocal(0).__getattr__("f1").__getattr__("getU").__call__(),
                    frame.getlocal(0).__getattr__("f1").__getattr__("getP").__call__()).__not__().__nonzero__()) {
                break;
            }
            frame.setline(80);
            // Rejects this winner so that selectWinner passes it over on the next pass.
            frame.getlocal(4).__getattr__("reset").__call__();
            frame.setline(82);
            // Records whether any unreset node remains. A false value ends the loop and leads to
            // createNode below.
            frame.setlocal(2, frame.getlocal(0).__getattr__("f2").__getattr__("hasNotResetedNode").__call__());
            frame.setline(83);
        } while (!frame.getlocal(2).__not__().__nonzero__());
        frame.setline(86);
        // Reached with slot 2 false only when every node was rejected. A new node built from the
        // input then becomes the winner before learning.
        if (frame.getlocal(2).__not__().__nonzero__()) {
            frame.setline(87);
            frame.getlocal(0).__getattr__("f2").__getattr__("setWinner")
                    .__call__(frame.getlocal(0).__getattr__("f2").__getattr__("createNode").__call__(frame.getlocal(1)));
        }
        frame.setline(89);
        // Learning runs on both paths and uses whichever winner F2 now holds.
        frame.getlocal(0).__getattr__("f1").__getattr__("doFastLearningUpdates")
                .__call__(frame.getlocal(0).__getattr__("f2"));
        frame.setline(106);
        // Returns F2's winner, the node that learnt: the accepted node, or the node createNode
        // built when every node was rejected.
        PyObject winner = frame.getlocal(0).__getattr__("f2").__getattr__("getWinner").__call__();
        frame.f_lasti = -1;
        return winner;
    }

    /**
     * Each exception body only sets __module__, so these classes add no members beyond their
     * bases.
     */
    public PyObject ART2Exception$10(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(112);
        return frame.getf_locals();
    }

    public PyObject ART2SizeMissmatchException$11(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(115);
        return frame.getf_locals();
    }

    public PyObject ART2InvalidIntialization$12(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(118);
        return frame.getf_locals();
    }

    public ART2$py(String filename) {
        // The static fields are replaced on each construction, and every code object refers back
        // to this instance.
        self = this;
        classifyDoc = PyString.fromInterned("\n\n        ");
        sourcePath = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art2/ART2.py");
        classDoc = PyString.fromInterned("\n    def __init__(   self, \n                    m = None, \n                    numberOfF2Nodes = None, \n                    d = None,\n                    threshold = None,\n                    a = None,\n                    b = None,\n                    rho = None,\n                    c = None,\n                    learnRate = None,\n                    fastLearningCycles = None):\n        self.d = d\n        self.m = m\n        self.threshold = threshold\n        self.rho = rho\n        self.c = c\n        self.learnRate = learnRate\n        self.fastLearningCycles = fastLearningCycles\n\n        self.f1 = F1Layer( a = a, b = b, d = d, threshold = threshold, m = m)\n        self.f2 = F2Layer( numberOfF2Nodes, d = d, learnRate = learnRate, fastLearningCycles = fastLearningCycles )\n        self.orientSys = OrientationalSubsystem( c = c, rho = rho, m = m, d = d)\n    # end :: __init__\n    ");
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classBodyCode = Py.newCode(0, new String[0], filename, "ART2", 5, false, false, self, 1, null, null, 0, 0);
        String[] names = new String[4];
        names[0] = "self";
        names[1] = "f1";
        names[2] = "f2";
        names[3] = "orientSys";
        // __init__ takes four positional arguments, including self, and its function index is 2.
        initCode = Py.newCode(4, names, filename, "__init__", 33, false, false, self, 2, null, null, 0, 1);
        String[] names1 = new String[2];
        names1[0] = "self";
        names1[1] = "f1";
        setF1LayerCode = Py.newCode(2, names1, filename, "setF1Layer", 39, false, false, self, 3, null, null, 0, 1);
        String[] names2 = new String[2];
        names2[0] = "self";
        names2[1] = "f2";
        setF2LayerCode = Py.newCode(2, names2, filename, "setF2Layer", 42, false, false, self, 4, null, null, 0, 1);
        String[] names3 = new String[2];
        names3[0] = "self";
        names3[1] = "orientSys";
        setOrientSysCode = Py.newCode(2, names3, filename, "setOrientSys", 45, false, false, self, 5, null, null, 0, 1);
        String[] names4 = new String[1];
        names4[0] = "self";
        getF1LayerCode = Py.newCode(1, names4, filename, "getF1Layer", 48, false, false, self, 6, null, null, 0, 1);
        String[] names5 = new String[1];
        names5[0] = "self";
        getF2LayerCode = Py.newCode(1, names5, filename, "getF2Layer", 51, false, false, self, 7, null, null, 0, 1);
        String[] names6 = new String[1];
        names6[0] = "self";
        getOrientSysCode = Py.newCode(1, names6, filename, "getOrientSys", 54, false, false, self, 8, null, null, 0, 1);
        String[] names7 = new String[6];
        names7[0] = "self";
        names7[1] = "input";
        names7[2] = "hasNotResetedNode";
        names7[3] = "f1Output";
        names7[4] = "winner";
        names7[5] = "winnerTopDownW";
        // classify takes two arguments (self, input). The remaining names are the locals in slots
        // 2 to 5, which classify$9 addresses by number.
        classifyCode = Py.newCode(2, names7, filename, "classify", 58, false, false, self, 9, null, null, 0, 1);
        ART2ExceptionCode = Py.newCode(0, new String[0], filename, "ART2Exception", 111, false, false, self, 10, null, null, 0,
                0);
        ART2SizeMissmatchExceptionCode = Py.newCode(0, new String[0], filename, "ART2SizeMissmatchException", 114, false, false,
                self, 11, null, null, 0, 0);
        ART2InvalidIntializationCode = Py.newCode(0, new String[0], filename, "ART2InvalidIntialization", 117, false, false,
                self, 12, null, null, 0, 0);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new ART2$py("meldavio/art2/ART2$py"), args);
    }

    /**
     * Each case matches the index given to Py.newCode, from 0 for the module to 12 for the last
     * exception body; any other index returns null.
     */
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0:
                return f$0(frame);
            case 1:
                return ART2$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return setF1Layer$3(frame);
            case 4:
                return setF2Layer$4(frame);
            case 5:
                return setOrientSys$5(frame);
            case 6:
                return getF1Layer$6(frame);
            case 7:
                return getF2Layer$7(frame);
            case 8:
                return getOrientSys$8(frame);
            case 9:
                return classify$9(frame);
            case 10:
                return ART2Exception$10(frame);
            case 11:
                return ART2SizeMissmatchException$11(frame);
            case 12:
                return ART2InvalidIntialization$12(frame);
            default:
                return null;
        }
    }
}
