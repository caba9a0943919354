/*
 * Defines the Python module zaltano.choose.SimpleRouletChooser as a function table that the Python
 * runtime runs. f$0 runs the module body: it imports Population and random, then builds the class
 * SimpleRouletChooser from the namespace that SimpleRouletChooser$1 fills in. The class has one
 * method, choose. Its body, choose$2, sums the fitness of every chromossome of a population and
 * then draws num of them by roulette wheel into a new Population. The constructor creates the code
 * objects, and call_function maps each code object's index back to its Java method.
 */
package zaltano.choose;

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
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(39) @MTime(1238863484000L)
public class SimpleRouletChooser$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set to the last instance constructed; each code object made in the constructor points back
     * to it as the table that runs its body.
     */
    static SimpleRouletChooser$py self;
    static PyString sourcePath;
    static PyString classDoc;
    static PyString chooseDoc;
    /**
     * The running total starts as a float, so the sum of fitnesses stays a float even when
     * getFitness returns integers.
     */
    static PyFloat zeroFloat;
    /**
     * The point left to spend is compared with this, and only a strictly negative point stops the
     * walk.
     */
    static PyInteger zero;
    static PyCode f$0;
    static PyCode SimpleRouletChooser$1;
    static PyCode choose$2;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        // Binds Population from the package zaltano; choose looks it up as a global to wrap its
        // result.
        frame.setlocal("Population", imp.importFrom("zaltano", new String[] {"Population"}, frame, -1)[0]);
        frame.setline(2);
        frame.setlocal("random", imp.importOne("random", frame));
        frame.setline(4);
        PyObject[] bases = new PyObject[] {frame.getname("object")};
        // Builds the class with object as its only base; its attributes are the dictionary
        // SimpleRouletChooser$1 returns.
        frame.setlocal("SimpleRouletChooser", Py.makeClass("SimpleRouletChooser", bases, SimpleRouletChooser$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject SimpleRouletChooser$1(PyFrame frame) {
        // The class body keeps an existing __module__ and otherwise takes the module's __name__,
        // so the class reports the module it was defined in.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(5);
        frame.setlocal("__doc__", classDoc);
        frame.setline(9);
        // choose has no default arguments and carries chooseDoc as its docstring.
        frame.setlocal("choose", new PyFunction(frame.f_globals, Py.EmptyObjects, choose$2, chooseDoc));
        return frame.getf_locals();
    }

    /**
     * Roulette wheel on getFitness(): each draw takes a point in [0, total) and walks the list until
     * the fitnesses passed exceed it, so a chromossome is drawn in proportion to its fitness and one
     * of fitness 0 never is. Every chromossome must be evaluated first.
     */
    public PyObject choose$2(PyFrame frame) {
        frame.setline(16);
        PyString doc = chooseDoc;
        frame.setline(17);
        // The list is read once and both loops below walk it, so its order fixes which stretch of
        // [0, total) belongs to which chromossome.
        frame.setlocal(3, frame.getlocal(1).__getattr__("getChromossomes").__call__());
        frame.setline(18);
        frame.setlocal(4, zeroFloat);
        frame.setline(19);
        PyObject iter = frame.getlocal(3).__iter__();
        while (true) {
            frame.setline(19);
            PyObject item;
            if ((item = iter.__iternext__()) == null) {
                break;
            }
            frame.setlocal(5, item);
            frame.setline(20);
            // Adds each fitness to the total; with fitnesses 1 and 3 the total is 4.0.
            frame.setlocal(4, frame.getlocal(4)._iadd(frame.getlocal(5).__getattr__("getFitness").__call__()));
        }
        frame.setline(21);
        frame.setlocal(6, new PyList(Py.EmptyObjects));
        frame.setline(22);
        // One draw per i, so num of 0 or less gives no draws and an empty Population.
        PyObject iter2 = frame.getglobal("range").__call__(frame.getlocal(2)).__iter__();
        while (true) {
            frame.setline(22);
            PyObject item2;
            if ((item2 = iter2.__iternext__()) == null) {
                break;
            }
            frame.setlocal(7, item2);
            frame.setline(23);
            // random.random() is in [0, 1), so the point is in [0, total); with total 4.0 and a
            // draw of 0.625 the point is 2.5.
            frame.setlocal(8, frame.getglobal("random").__getattr__("random").__call__()._mul(frame.getlocal(4)));
            frame.setline(24);
            // If rounding leaves the point unspent, the loop ends on the last chromossome, which is
            // then the one appended. An empty population leaves c unbound and raises.
            PyObject iter3 = frame.getlocal(3).__iter__();
            while (true) {
                frame.setline(24);
                PyObject item3;
                if ((item3 = iter3.__iternext__()) == null) {
                    break;
                }
                frame.setlocal(5, item3);
                frame.setline(25);
                // Spends this chromossome's fitness: 2.5 - 1 = 1.5 goes on, then 1.5 - 3 = -1.5
                // stops on the second, so the first owns [0, 1) and the second [1, 4).
                frame.setlocal(8, frame.getlocal(8)._isub(frame.getlocal(5).__getattr__("getFitness").__call__()));
                frame.setline(26);
                // The test is strict, so a point landing exactly on a boundary goes to the next
                // chromossome: a point of 1.0 leaves 0.0 after the first and moves on. If every
                // fitness is 0 the total is 0.0, the point never drops below zero and each draw
                // takes the last chromossome.
                if (frame.getlocal(8)._lt(zero).__nonzero__()) {
                    frame.setline(27);
                    break;
                }
            }
            frame.setline(28);
            // The same chromossome object can be appended more than once, since every draw walks
            // the full list.
            frame.getlocal(6).__getattr__("append").__call__(frame.getlocal(5));
        }
        frame.setline(29);
        // The choices go into a new Population; the argument population is left as it was.
        PyObject result = frame.getglobal("Population").__call__(frame.getlocal(6));
        frame.f_lasti = -1;
        return result;
    }

    public SimpleRouletChooser$py(String s) {
        self = this;
        sourcePath = PyString.fromInterned("zaltano/choose/SimpleRouletChooser.py");
        classDoc = PyString.fromInterned("\n        A roulette wheel chooser: the fitter a chromossome, the likelier it is chosen\n    ");
        chooseDoc = PyString.fromInterned("\n            Choose num chromossomes from an evaluated population, with replacement\n\n            @param      object      population      The Population\n            @param      integer     num             How many to choose\n            @return     object      A new Population\n        ");
        zeroFloat = Py.newFloat(0.0);
        zero = Py.newInteger(0);
        // Each code object carries the index of its body in call_function: 0 the module, 1 the
        // class body, 2 choose, whose first three locals, self, population and num, are its
        // parameters.
        f$0 = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        SimpleRouletChooser$1 = Py.newCode(0, new String[0], s, "SimpleRouletChooser", 4, false, false, self, 1, null, null, 0, 0);
        // Slot 5 is the chromossome of both loops over the list, slot 8 the point left to spend.
        choose$2 = Py.newCode(3, new String[] {"self", "population", "num", "chromossomes", "total", "c", "choosen", "i", "point"}, s, "choose", 9, false, false, self, 2, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] ss) throws Exception {
        // Runs the module body as the main program, passing on the command-line arguments.
        Py.runMain(new SimpleRouletChooser$py("zaltano/choose/SimpleRouletChooser$py"), ss);
    }

    public static CodeBootstrap getCodeBootstrap() {
        // The runtime gets this table through a bootstrap that builds it by reflection with the
        // filename constructor.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(SimpleRouletChooser$py.class);
    }

    // Dispatches a code object index to its function body
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0: return f$0(frame);
            case 1: return SimpleRouletChooser$1(frame);
            case 2: return choose$2(frame);
            default: return null;
        }
    }
}
