/*
 * Defines, through the Jython runtime, a Python class Layer that holds a collection of units plus
 * links to a previous and a next layer, and returns per-unit results as tuples. The constructor
 * builds every doc string and PyCode object. Each code object carries an index that call_function
 * maps to one method here. getMain hands the module code to the runtime; its body (f$0) imports
 * InputSizeMissmatch and creates the class from the class-body method Layer$1. The four
 * tuple-returning methods each drive a resumable generator method (f$12, f$14, f$16, f$18) that
 * yields one unit's value per call, while layer state lives in the instance attributes units,
 * previousLayer and nextLayer.
 */
package meldavio.mlp.layer;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyException;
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
public class Layer$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set to the instance built by the constructor and passed to every Py.newCode call as the
     * table that runs that code; building a second instance overwrites it and every static code
     * field.
     */
    static Layer$py self;
    /**
     * Doc strings attached to the class and to each method when Layer$1 builds them; they are
     * filled in by the constructor and stay null until a Layer$py has been created.
     */
    static PyString getPreviousLayerDoc;
    static PyString setNextLayerDoc;
    static PyString getUnitsDoc;
    static PyString getOutputDoc;
    static PyString getSkelDoc;
    static PyString getNextLayerDoc;
    static PyString initDoc;
    static PyString getBackwardOutputDoc;
    static PyString lenDoc;
    static PyString getitemDoc;
    static PyString clearDoc;
    static PyString sourcePath;
    static PyString getInputSumsDoc;
    static PyString getBackwardInputSumsDoc;
    static PyString disconnectDoc;
    static PyString layerDoc;
    static PyString setPreviousLayerDoc;
    static PyString setUnitsDoc;
    /**
     * Code objects for the module, the class body, each method and each generator expression; the
     * index each one gets in the constructor selects the case in call_function that runs it.
     */
    static PyCode moduleCode;
    static PyCode layerCode;
    static PyCode initCode;
    static PyCode getSkelCode;
    static PyCode getUnitsCode;
    static PyCode setUnitsCode;
    static PyCode getPreviousLayerCode;
    static PyCode setPreviousLayerCode;
    static PyCode disconnectCode;
    static PyCode getNextLayerCode;
    static PyCode setNextLayerCode;
    static PyCode getOutputCode;
    static PyCode getOutputGenexpCode;
    static PyCode getBackwardOutputCode;
    static PyCode getBackwardOutputGenexpCode;
    static PyCode getBackwardInputSumsCode;
    static PyCode getBackwardInputSumsGenexpCode;
    static PyCode getInputSumsCode;
    static PyCode getInputSumsGenexpCode;
    static PyCode clearCode;
    static PyCode lenCode;
    static PyCode getitemCode;

    /**
     * Runs the module body: binds InputSizeMissmatch from meldavio.mlp into the module namespace,
     * then builds Layer with object as its only base by running the class-body code. Setting
     * f_lasti to -1 marks the frame as finished before None is returned.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] importNames = new String[] {"InputSizeMissmatch"};
        // importFrom returns one value per requested name, so index 0 is InputSizeMissmatch; a
        // failing import raises here, before the class is defined.
        frame.setlocal("InputSizeMissmatch", imp.importFrom("meldavio.mlp", importNames, frame, -1)[0]);
        frame.setline(3);
        PyObject[] bases = new PyObject[] {frame.getname("object")};
        frame.setlocal("Layer", Py.makeClass("Layer", bases, layerCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Runs the class body and returns its locals, which makeClass turns into the class namespace;
     * every method becomes a PyFunction over the module globals with no default arguments.
     */
    public PyObject Layer$1(PyFrame frame) {
        // __module__ is kept if the namespace already holds it, otherwise taken from the module's
        // __name__, so the class reports the module that defined it.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setlocal("__doc__", layerDoc);
        frame.setline(9);
        frame.setline(11);
        // Each method's doc string comes from the matching static field, which is why the
        // constructor has to run before this body does.
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, initDoc));
        frame.setline(24);
        frame.setlocal("getSkel", new PyFunction(frame.f_globals, Py.EmptyObjects, getSkelCode, getSkelDoc));
        frame.setline(36);
        frame.setlocal("getUnits", new PyFunction(frame.f_globals, Py.EmptyObjects, getUnitsCode, getUnitsDoc));
        frame.setline(48);
        frame.setlocal("setUnits", new PyFunction(frame.f_globals, Py.EmptyObjects, setUnitsCode, setUnitsDoc));
        frame.setline(60);
        frame.setlocal("getPreviousLayer", new PyFunction(frame.f_globals, Py.EmptyObjects, getPreviousLayerCode, getPreviousLayerDoc));
        frame.setline(72);
        frame.setlocal("setPreviousLayer", new PyFunction(frame.f_globals, Py.EmptyObjects, setPreviousLayerCode, setPreviousLayerDoc));
        frame.setline(84);
        frame.setlocal("disconnect", new PyFunction(frame.f_globals, Py.EmptyObjects, disconnectCode, disconnectDoc));
        frame.setline(97);
        frame.setlocal("getNextLayer", new PyFunction(frame.f_globals, Py.EmptyObjects, getNextLayerCode, getNextLayerDoc));
        frame.setline(109);
        frame.setlocal("setNextLayer", new PyFunction(frame.f_globals, Py.EmptyObjects, setNextLayerCode, setNextLayerDoc));
        frame.setline(121);
        frame.setlocal("getOutput", new PyFunction(frame.f_globals, Py.EmptyObjects, getOutputCode, getOutputDoc));
        frame.setline(133);
        frame.setlocal("getBackwardOutput", new PyFunction(frame.f_globals, Py.EmptyObjects, getBackwardOutputCode, getBackwardOutputDoc));
        frame.setline(145);
        frame.setlocal("getBackwardInputSums", new PyFunction(frame.f_globals, Py.EmptyObjects, getBackwardInputSumsCode, getBackwardInputSumsDoc));
        frame.setline(157);
        frame.setlocal("getInputSums", new PyFunction(frame.f_globals, Py.EmptyObjects, getInputSumsCode, getInputSumsDoc));
        frame.setline(169);
        frame.setlocal("clear", new PyFunction(frame.f_globals, Py.EmptyObjects, clearCode, clearDoc));
        frame.setline(182);
        // __len__ and __getitem__ let len(layer) and layer[i] work directly on a Layer, both
        // forwarding to units.
        frame.setlocal("__len__", new PyFunction(frame.f_globals, Py.EmptyObjects, lenCode, lenDoc));
        frame.setline(194);
        frame.setlocal("__getitem__", new PyFunction(frame.f_globals, Py.EmptyObjects, getitemCode, getitemDoc));
        return frame.getf_locals();
    }

    /**
     * Stores the units argument (local 1) on the instance and starts the layer unlinked, with both
     * neighbour links set to None; setUnits, setPreviousLayer and setNextLayer replace these
     * later.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(17);
        frame.setline(18);
        PyObject units = frame.getlocal(1);
        frame.getlocal(0).__setattr__("units", units);
        frame.setline(19);
        PyObject noNextLayer = frame.getglobal("None");
        frame.getlocal(0).__setattr__("nextLayer", noNextLayer);
        frame.setline(20);
        PyObject noPreviousLayer = frame.getglobal("None");
        frame.getlocal(0).__setattr__("previousLayer", noPreviousLayer);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Builds a new instance of the object's own class, so a subclass gets a subclass instance. Its
     * units are the results of calling getSkel on each unit in turn: for units a and b it returns
     * type(self)([a.getSkel(), b.getSkel()]). With no units, the new layer gets an empty list. A
     * unit without getSkel raises AttributeError, and no layer is built.
     */
    public PyObject getSkel$3(PyFrame frame) {
        frame.setline(31);
        frame.setline(32);
        // The class is read before the loop, so the constructor call at the end uses the type self
        // had on entry.
        PyObject layerClass = frame.getlocal(0).__getattr__("__class__");
        PyObject skeletons = new PyList();
        // local 1 holds the list's bound append method
        frame.setlocal(1, skeletons.__getattr__("append"));
        frame.setline(32);
        PyObject iterator = frame.getlocal(0).__getattr__("units").__iter__();
        while (true) {
            frame.setline(32);
            // __iternext__ returns null rather than raising when the units run out, and that null
            // is the loop's only exit.
            PyObject unit = iterator.__iternext__();
            if (unit == null) {
                frame.setline(32);
                // The temporary append binding is removed from the frame once the loop ends,
                // before the list is handed to the constructor.
                frame.dellocal(1);
                PyObject result = layerClass.__call__(skeletons);
                frame.f_lasti = -1;
                return result;
            }
            frame.setlocal(2, unit);
            frame.setline(32);
            frame.getlocal(1).__call__(frame.getlocal(2).__getattr__("getSkel").__call__());
        }
    }

    /**
     * Returns the units attribute as stored, without building a new collection.
     */
    public PyObject getUnits$4(PyFrame frame) {
        frame.setline(43);
        frame.setline(44);
        PyObject units = frame.getlocal(0).__getattr__("units");
        frame.f_lasti = -1;
        return units;
    }

    /**
     * Replaces units with local 1 without any check; len, indexing, clear and the tuple methods
     * then work on the new value.
     */
    public PyObject setUnits$5(PyFrame frame) {
        frame.setline(55);
        frame.setline(56);
        PyObject units = frame.getlocal(1);
        frame.getlocal(0).__setattr__("units", units);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the previousLayer link, which is None after construction or disconnect until it is
     * set.
     */
    public PyObject getPreviousLayer$6(PyFrame frame) {
        frame.setline(67);
        frame.setline(68);
        PyObject previousLayer = frame.getlocal(0).__getattr__("previousLayer");
        frame.f_lasti = -1;
        return previousLayer;
    }

    /**
     * Sets only this layer's backward link; the other layer's nextLayer is not changed here, so
     * callers must link both sides themselves.
     */
    public PyObject setPreviousLayer$7(PyFrame frame) {
        frame.setline(79);
        frame.setline(80);
        PyObject layer = frame.getlocal(1);
        frame.getlocal(0).__setattr__("previousLayer", layer);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Resets both links on this layer alone to None; layers that still point at this one keep
     * their references to it.
     */
    public PyObject disconnect$8(PyFrame frame) {
        frame.setline(91);
        frame.setline(92);
        PyObject noPreviousLayer = frame.getglobal("None");
        frame.getlocal(0).__setattr__("previousLayer", noPreviousLayer);
        frame.setline(93);
        PyObject noNextLayer = frame.getglobal("None");
        frame.getlocal(0).__setattr__("nextLayer", noNextLayer);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns nextLayer, which is None after construction or disconnect.
     */
    public PyObject getNextLayer$9(PyFrame frame) {
        frame.setline(104);
        frame.setline(105);
        PyObject nextLayer = frame.getlocal(0).__getattr__("nextLayer");
        frame.f_lasti = -1;
        return nextLayer;
    }

    /**
     * Sets only this layer's forward link, with no check on the argument.
     */
    public PyObject setNextLayer$10(PyFrame frame) {
        frame.setline(116);
        frame.setline(117);
        PyObject layer = frame.getlocal(1);
        frame.getlocal(0).__setattr__("nextLayer", layer);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns tuple(u.getOutput() for u in units): it makes a generator from getOutputGenexpCode,
     * passes it an iterator over units, and lets tuple drain it. Three units giving 0.1, 0.5 and
     * 0.9 produce (0.1, 0.5, 0.9), and no units produce (). The iterator is created here, so a
     * units value that cannot be iterated raises before any unit is asked.
     */
    public PyObject getOutput$11(PyFrame frame) {
        frame.setline(128);
        frame.setline(129);
        PyObject tupleType = frame.getglobal("tuple");
        frame.setline(129);
        PyObject result = tupleType.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, getOutputGenexpCode, (PyObject) null)
                .__call__(frame.getlocal(0).__getattr__("units").__iter__()));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Generator body for getOutput, entered once for each value tuple pulls. Any f_lasti other
     * than 1 means a first call, and 1 means resuming after a yield. The iterator is kept in slot
     * 2 of f_savedlocals between calls, and returning Py.None with f_lasti -1 ends the generator.
     */
    public PyObject f$12(PyFrame frame) {
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1:
                    {
                        // resuming after a yield: restore the iterator
                        Object[] savedLocals = frame.f_savedlocals;
                        // On resume, the iterator saved before the last yield is restored; if an
                        // exception was thrown into the suspended generator, it is raised here
                        // instead of continuing.
                        iterator = (PyObject) savedLocals[2];
                        Object generatorInput = frame.getGeneratorInput();
                        if (generatorInput instanceof PyException) {
                            throw (Throwable) generatorInput;
                        }
                        break;
                    }
                default:
                    frame.setline(129);
                    // Local 0 is the iterator that getOutput passed in; calling __iter__ on an
                    // iterator returns that same iterator, so its position is kept.
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(129);
            PyObject unit = iterator.__iternext__();
            if (unit == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, unit);
            frame.setline(129);
            frame.setline(129);
            // The value is computed before the state is saved, so if a unit's getOutput raises,
            // the generator ends with that error.
            PyObject output = frame.getlocal(1).__getattr__("getOutput").__call__();
            // f_lasti 1 makes the next call take the resume branch; slot 3 keeps the current unit,
            // but only slot 2 is read back.
            frame.f_lasti = 1;
            Object[] savedState = new Object[4];
            savedState[2] = iterator;
            savedState[3] = unit;
            frame.f_savedlocals = savedState;
            return output;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same shape as getOutput but collects each unit's getBackwardOutput result; two units giving
     * 0.2 and -0.4 produce (0.2, -0.4).
     */
    public PyObject getBackwardOutput$13(PyFrame frame) {
        frame.setline(140);
        frame.setline(141);
        PyObject tupleType = frame.getglobal("tuple");
        frame.setline(141);
        PyObject result = tupleType.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, getBackwardOutputGenexpCode, (PyObject) null)
                .__call__(frame.getlocal(0).__getattr__("units").__iter__()));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Generator for getBackwardOutput; it resumes and ends by the same f_lasti and f_savedlocals
     * rules as the getOutput generator.
     */
    public PyObject f$14(PyFrame frame) {
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1:
                    {
                        // resuming after a yield: restore the iterator
                        Object[] savedLocals = frame.f_savedlocals;
                        iterator = (PyObject) savedLocals[2];
                        Object generatorInput = frame.getGeneratorInput();
                        if (generatorInput instanceof PyException) {
                            throw (Throwable) generatorInput;
                        }
                        break;
                    }
                default:
                    frame.setline(141);
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(141);
            PyObject unit = iterator.__iternext__();
            if (unit == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, unit);
            frame.setline(141);
            frame.setline(141);
            // Each pull asks the next unit, in the order units iterates, for its backward output.
            PyObject output = frame.getlocal(1).__getattr__("getBackwardOutput").__call__();
            frame.f_lasti = 1;
            Object[] savedState = new Object[4];
            savedState[2] = iterator;
            savedState[3] = unit;
            frame.f_savedlocals = savedState;
            return output;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns tuple(u.getActualBackwardInputSum() for u in units); the per-unit method name
     * differs from this method's name, so every unit must provide getActualBackwardInputSum.
     */
    public PyObject getBackwardInputSums$15(PyFrame frame) {
        frame.setline(152);
        frame.setline(153);
        PyObject tupleType = frame.getglobal("tuple");
        frame.setline(153);
        PyObject result = tupleType.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, getBackwardInputSumsGenexpCode, (PyObject) null)
                .__call__(frame.getlocal(0).__getattr__("units").__iter__()));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Generator for getBackwardInputSums, using the same resume protocol, with slot 2 of the saved
     * array carrying the iterator across yields.
     */
    public PyObject f$16(PyFrame frame) {
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1:
                    {
                        // resuming after a yield: restore the iterator
                        Object[] savedLocals = frame.f_savedlocals;
                        iterator = (PyObject) savedLocals[2];
                        Object generatorInput = frame.getGeneratorInput();
                        // An exception thrown into the generator while it is suspended is raised
                        // at this point, which ends the generator.
                        if (generatorInput instanceof PyException) {
                            throw (Throwable) generatorInput;
                        }
                        break;
                    }
                default:
                    frame.setline(153);
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(153);
            PyObject unit = iterator.__iternext__();
            if (unit == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, unit);
            frame.setline(153);
            frame.setline(153);
            PyObject inputSum = frame.getlocal(1).__getattr__("getActualBackwardInputSum").__call__();
            frame.f_lasti = 1;
            Object[] savedState = new Object[4];
            savedState[2] = iterator;
            savedState[3] = unit;
            frame.f_savedlocals = savedState;
            return inputSum;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns tuple(u.getActualInputSum() for u in units); for units whose sums are 1.5 and 3.0
     * the result is (1.5, 3.0).
     */
    public PyObject getInputSums$17(PyFrame frame) {
        frame.setline(164);
        frame.setline(165);
        PyObject tupleType = frame.getglobal("tuple");
        frame.setline(165);
        PyObject result = tupleType.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, getInputSumsGenexpCode, (PyObject) null)
                .__call__(frame.getlocal(0).__getattr__("units").__iter__()));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Generator for getInputSums; each call consumes one unit and yields one sum, until the
     * iterator returns null.
     */
    public PyObject f$18(PyFrame frame) {
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1:
                    {
                        // resuming after a yield: restore the iterator
                        Object[] savedLocals = frame.f_savedlocals;
                        iterator = (PyObject) savedLocals[2];
                        Object generatorInput = frame.getGeneratorInput();
                        if (generatorInput instanceof PyException) {
                            throw (Throwable) generatorInput;
                        }
                        break;
                    }
                default:
                    frame.setline(165);
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(165);
            PyObject unit = iterator.__iternext__();
            if (unit == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, unit);
            frame.setline(165);
            frame.setline(165);
            PyObject inputSum = frame.getlocal(1).__getattr__("getActualInputSum").__call__();
            frame.f_lasti = 1;
            Object[] savedState = new Object[4];
            savedState[2] = iterator;
            savedState[3] = unit;
            frame.f_savedlocals = savedState;
            return inputSum;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls clear on each unit in iteration order and returns None. With no units nothing happens,
     * and an error from one unit stops the loop, so later units are not cleared.
     */
    public PyObject clear$19(PyFrame frame) {
        frame.setline(176);
        frame.setline(177);
        PyObject iterator = frame.getlocal(0).__getattr__("units").__iter__();
        while (true) {
            frame.setline(177);
            PyObject neuron = iterator.__iternext__();
            if (neuron == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, neuron);
            frame.setline(178);
            frame.getlocal(1).__getattr__("clear").__call__();
        }
    }

    /**
     * Returns the builtin len of units, so units must support len; this is also what len(layer)
     * gives.
     */
    public PyObject __len__$20(PyFrame frame) {
        frame.setline(189);
        frame.setline(190);
        PyObject length = frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("units"));
        frame.f_lasti = -1;
        return length;
    }

    /**
     * Forwards the key (local 1) to units.__getitem__, so negative indices, slices and IndexError
     * behave as the units container defines them; for a list of three units, layer[-1] is the
     * third unit.
     */
    public PyObject __getitem__$21(PyFrame frame) {
        frame.setline(201);
        frame.setline(202);
        PyObject item = frame.getlocal(0).__getattr__("units").__getitem__(frame.getlocal(1));
        frame.f_lasti = -1;
        return item;
    }

    /**
     * Fills every static field: first the interned doc strings, then the code objects, each naming
     * its argument count, local variable names, name, this table and its dispatch index. The
     * generator code objects use flag value 33 where the others use 1; the extra bit marks them as
     * generators, so calling them creates a resumable generator.
     */
    public Layer$py(String __file__) {
        // self must be set before the newCode calls below, which pass it as the table that runs
        // each code.
        self = this;
        getPreviousLayerDoc = PyString.fromInterned("\n            Returns the previous layer\n\n            @author     Jane Roe\n            @param      void    void\n            @return     object  A Layer object\n        ");
        setNextLayerDoc = PyString.fromInterned("\n            Defines the next synapse layer\n\n            @author     Jane Roe\n            @param      object  layer   The new next SynapseLayer\n            @return     void\n        ");
        getUnitsDoc = PyString.fromInterned("\n            Returns the list of units in this Layer\n\n            @author     Jane Roe\n            @param      void        void\n            @return     list        The list of units in this Layer\n        ");
        getOutputDoc = PyString.fromInterned("\n            Gets the output from the layer given\n\n            @author     Jane Roe\n            @param      void    void\n            @return     tuple   The output from this Layer\n        ");
        getSkelDoc = PyString.fromInterned("\n            Returns the dimensions of this layer\n\n            @author     Jane Roe\n            @param      void    void\n            @return     \n        ");
        getNextLayerDoc = PyString.fromInterned("\n            Returns the next synapse layer\n\n            @author     Jane Roe\n            @param      void    void\n            @return     object  A SynapseLayer object\n        ");
        initDoc = PyString.fromInterned("\n            Build a Layer\n\n            @author     Jane Roe\n            @param      list     units   The list of units in this layer\n        ");
        getBackwardOutputDoc = PyString.fromInterned("\n            Gets the backward output from the layer\n\n            @author     Jane Roe\n            @param      void    void\n            @return     tuple   The backward output from this layer\n        ");
        lenDoc = PyString.fromInterned("\n            Gets the length of units in this layer\n\n            @author     Jane Roe\n            @param      void        void\n            @return     integer     The number of items in this layer\n        ");
        getitemDoc = PyString.fromInterned("\n            Indexing Layer objects as common lists\n\n            @author     Jane Roe\n            @param      integer     x   The index\n            @return     object      The neuron in that position\n        ");
        clearDoc = PyString.fromInterned("\n            Clear activations of neurons in this layer\n\n            @author     Jane Roe\n            @param      void    void\n            @return     void\n        ");
        sourcePath = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/layer/Layer.py");
        getInputSumsDoc = PyString.fromInterned("\n            Returns the sum of inputs for each neuron in this layer\n\n            @author     Jane Roe\n            @param      void    void\n            @return     tuple   The input sums\n        ");
        getBackwardInputSumsDoc = PyString.fromInterned("\n            Returns the sum of backward inputs for each neuron in this layer\n\n            @author     Jane Roe\n            @param      void    void\n            @return     tuple   The backward input sums\n        ");
        disconnectDoc = PyString.fromInterned("\n            Remove connections between layers\n\n            @author     Jane Roe\n            @param      void        void\n            @return     void\n        ");
        layerDoc = PyString.fromInterned("\n        Abstract class to define a Layer in\n        MLP network\n\n        @author     Jane Roe\n    ");
        setPreviousLayerDoc = PyString.fromInterned("\n            Defines the previous synapse layer\n\n            @author     Jane Roe\n            @param      object  layer   The new previous SynapseLayer\n            @return     void\n        ");
        setUnitsDoc = PyString.fromInterned("\n            Defines the units of this layer\n\n            @author     Jane Roe\n            @param      list    units   The units\n            @return     void\n        ");
        moduleCode = Py.newCode(0, new String[0], __file__, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        layerCode = Py.newCode(0, new String[0], __file__, "Layer", 3, false, false, self, 1, null, null, 0, 0);
        initCode = Py.newCode(2, new String[] {"self", "units"}, __file__, "__init__", 11, false, false, self, 2, null, null, 0, 1);
        // The names after self are the list-building temporary and the loop variable, matching
        // locals 1 and 2 in getSkel.
        getSkelCode = Py.newCode(1, new String[] {"self", "_[32_31]", "i"}, __file__, "getSkel", 24, false, false, self, 3, null, null, 0, 1);
        getUnitsCode = Py.newCode(1, new String[] {"self"}, __file__, "getUnits", 36, false, false, self, 4, null, null, 0, 1);
        setUnitsCode = Py.newCode(2, new String[] {"self", "units"}, __file__, "setUnits", 48, false, false, self, 5, null, null, 0, 1);
        getPreviousLayerCode = Py.newCode(1, new String[] {"self"}, __file__, "getPreviousLayer", 60, false, false, self, 6, null, null, 0, 1);
        setPreviousLayerCode = Py.newCode(2, new String[] {"self", "layer"}, __file__, "setPreviousLayer", 72, false, false, self, 7, null, null, 0, 1);
        disconnectCode = Py.newCode(1, new String[] {"self"}, __file__, "disconnect", 84, false, false, self, 8, null, null, 0, 1);
        getNextLayerCode = Py.newCode(1, new String[] {"self"}, __file__, "getNextLayer", 97, false, false, self, 9, null, null, 0, 1);
        setNextLayerCode = Py.newCode(2, new String[] {"self", "layer"}, __file__, "setNextLayer", 109, false, false, self, 10, null, null, 0, 1);
        getOutputCode = Py.newCode(1, new String[] {"self", "_(129_23)"}, __file__, "getOutput", 121, false, false, self, 11, null, null, 0, 1);
        // The generator takes one argument, the iterator, as local 0 and keeps the current unit in
        // local 1.
        getOutputGenexpCode = Py.newCode(1, new String[] {"_(x)", "u"}, __file__, "<genexpr>", 129, false, false, self, 12, null, null, 0, 33);
        getBackwardOutputCode = Py.newCode(1, new String[] {"self", "_(141_23)"}, __file__, "getBackwardOutput", 133, false, false, self, 13, null, null, 0,
                1);
        getBackwardOutputGenexpCode = Py.newCode(1, new String[] {"_(x)", "u"}, __file__, "<genexpr>", 141, false, false, self, 14, null, null, 0, 33);
        getBackwardInputSumsCode = Py.newCode(1, new String[] {"self", "_(153_23)"}, __file__, "getBackwardInputSums", 145, false, false, self, 15, null,
                null, 0, 1);
        getBackwardInputSumsGenexpCode = Py.newCode(1, new String[] {"_(x)", "u"}, __file__, "<genexpr>", 153, false, false, self, 16, null, null, 0, 33);
        getInputSumsCode = Py.newCode(1, new String[] {"self", "_(165_23)"}, __file__, "getInputSums", 157, false, false, self, 17, null, null, 0, 1);
        getInputSumsGenexpCode = Py.newCode(1, new String[] {"_(x)", "u"}, __file__, "<genexpr>", 165, false, false, self, 18, null, null, 0, 33);
        clearCode = Py.newCode(1, new String[] {"self", "n"}, __file__, "clear", 169, false, false, self, 19, null, null, 0, 1);
        lenCode = Py.newCode(1, new String[] {"self"}, __file__, "__len__", 182, false, false, self, 20, null, null, 0, 1);
        getitemCode = Py.newCode(2, new String[] {"self", "x"}, __file__, "__getitem__", 194, false, false, self, 21, null, null, 0, 1);
    }

    /**
     * Gives the runtime the module code, whose index 0 runs f$0.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module as a program: builds the table, then Py.runMain executes the module code
     * with the command-line arguments.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new Layer$py("meldavio/mlp/layer/Layer$py"), args);
    }

    /**
     * Dispatches on the index stored in each code object to the matching method; an index outside
     * 0 to 21 returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
    switch (index) {
    case 0:
        return f$0(frame);
    case 1:
        return Layer$1(frame);
    case 2:
        return __init__$2(frame);
    case 3:
        return getSkel$3(frame);
    case 4:
        return getUnits$4(frame);
    case 5:
        return setUnits$5(frame);
    case 6:
        return getPreviousLayer$6(frame);
    case 7:
        return setPreviousLayer$7(frame);
    case 8:
        return disconnect$8(frame);
    case 9:
        return getNextLayer$9(frame);
    case 10:
        return setNextLayer$10(frame);
    case 11:
        return getOutput$11(frame);
    case 12:
        return f$12(frame);
    case 13:
        return getBackwardOutput$13(frame);
    case 14:
        return f$14(frame);
    case 15:
        return getBackwardInputSums$15(frame);
    case 16:
        return f$16(frame);
    case 17:
        return getInputSums$17(frame);
    case 18:
        return f$18(frame);
    case 19:
        return clear$19(frame);
    case 20:
        return __len__$20(frame);
    case 21:
        return __getitem__$21(frame);
    default:
        return null;
    }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is; the declared
        // RuntimeException return type only lets callers write throw rethrow(...), and no value is
        // ever returned.
        throw (T) thrown;
    }
}
