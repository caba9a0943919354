/*
 * Defines the Python class MinValidationErrorStopCondition, a StopCondition subclass whose
 * mustStop decides from the validation set error rather than from the global error. The module
 * body f$0 imports StopCondition and builds the class; the class body binds __init__ and mustStop.
 * Each body method is reached through call_function by the index its PyCode receives in the
 * constructor. __init__ must have stored minError before mustStop compares against it, since
 * mustStop reads it as an instance attribute.
 */
package meldavio.mlp.training;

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

@APIVersion(39)
@MTime(1238861856000L)
public class MinValidationErrorStopCondition$py extends PyFunctionTable implements
		PyRunnable {
	static MinValidationErrorStopCondition$py self;
	static PyCode f$0;

	static String classDoc = "\n"
			+ "        Stop training when the error for validation set\n"
			+ "        reaches a given limit\n" + "\n"
			+ "        @author     Alex Example\n" + "    ";

	static PyCode MinValidationErrorStopCondition$1;
	static PyCode __init__$2;
	static final String sourceFile = "/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/training/MinValidationErrorStopCondition.py";
	static String initDoc = "\n            Build a stop condition\n\n            @author     Alex Example\n        ";

	static PyCode mustStop$3;
	static String mustStopDoc = "\n            Checks if the iteration reached the min error\n\n            @author     Alex Example\n            @param      object  iterationInfo   Informations about the training cycle\n            @return     boolean     True if the cycle satisfies the stop condition. False otherwise\n        ";

	public MinValidationErrorStopCondition$py(String fileName) {
		self = this;
		String[] names = new String[0];
		f$0 = Py.newCode(0, names, fileName, "<module>", 0, false, false, self,
				0, null, null, 0, 0);
		String[] classLocals = new String[0];
		MinValidationErrorStopCondition$1 = Py.newCode(0, classLocals, fileName, "MinValidationErrorStopCondition",
				3, false, false, self, 1, null, null, 0, 0);
		String[] initLocals = new String[] { "self", "minError" };
		__init__$2 = Py.newCode(2, initLocals, fileName, "__init__", 11, false, false, self,
				2, null, null, 0, 1);
		// The third local, err, holds the fetched validation error in slot 2; only the first two
		// slots are parameters, matching the argument count of 2.
		String[] mustStopLocals = new String[] { "self", "iterationInfo", "err" };
		mustStop$3 = Py.newCode(2, mustStopLocals, fileName, "mustStop", 22, false, false, self,
				3, null, null, 0, 1);
	}

	/**
	 * StopCondition must be imported before the class statement, which looks it up by name as its
	 * only base.
	 */
	public PyObject f$0(PyFrame frame) {
		frame.setline(1);
		String[] importNames = new String[] { "StopCondition" };
		PyObject[] importedOnly = imp.importFrom("meldavio.mlp.training", importNames,
				frame, -1);
		frame.setlocal("StopCondition", importedOnly[0]);
		frame.setline(3);
		PyObject[] classBases = new PyObject[] {
				frame.getname("StopCondition") };
		frame.setlocal("MinValidationErrorStopCondition",
				Py.makeClass("MinValidationErrorStopCondition", classBases, MinValidationErrorStopCondition$1));
		frame.f_lasti = -1;
		return Py.None;
	}

	/**
	 * Fills the class namespace with __module__, the docstring and the two functions; the returned
	 * locals become the class attributes.
	 */
	public PyObject MinValidationErrorStopCondition$1(PyFrame frame) {
		PyObject name = frame.f_locals.__finditem__("__module__");
		if (name == null)
			name = frame.getname("__name__");
		frame.setlocal("__module__", name);
		frame.setline(9);
		frame.setlocal("__doc__", PyString.fromInterned(classDoc));
		frame.setline(11);
		PyFunction function = new PyFunction(frame.f_globals, new PyObject[0],
				__init__$2, PyString.fromInterned(initDoc));
		frame.setlocal("__init__", function);
		frame.setline(22);
		function = new PyFunction(frame.f_globals, new PyObject[0], mustStop$3,
				PyString.fromInterned(mustStopDoc));
		frame.setlocal("mustStop", function);

		return frame.getf_locals();
	}

	/**
	 * super resolves MinValidationErrorStopCondition by its global name, then minError is stored
	 * on the instance for mustStop.
	 */
	public PyObject __init__$2(PyFrame frame) {
		frame.setline(16);
		PyString docContent = PyString.fromInterned(initDoc);
		frame.setline(17);
		PyObject superInit = frame.getglobal("super").__call__(
				frame.getglobal("MinValidationErrorStopCondition"),
				frame.getlocal(0)).__getattr__("__init__");
		superInit.__call__();
		frame.setline(18);
		PyObject minError = frame.getlocal(1);
		frame.getlocal(0).__setattr__("minError", minError);
		frame.f_lasti = -1;
		return Py.None;
	}

	/**
	 * Evaluates err != 0.0 and err <= self.minError with Python and-semantics: the second
	 * comparison runs only when the first is true, otherwise the False from the first is returned.
	 * With a limit of 0.05, an error of 0.03 returns True, 0.08 returns False, and 0.0 returns
	 * False without reading minError.
	 */
	public PyObject mustStop$3(PyFrame frame) {
		frame.setline(29);
		PyString doc = PyString.fromInterned(mustStopDoc);
		frame.setline(30);
		// getValidationSetError is called once and kept in err, so both comparisons see the same
		// value.
		PyObject stop = frame.getlocal(1).__getattr__(
				"getValidationSetError").__call__();
		frame.setlocal(2, stop);
		frame.setline(31);
		// A zero validation error is never treated as reaching the limit.
		stop = frame.getlocal(2)._ne(Py.newFloat(0.0));
		if (stop.__nonzero__()) {
			stop = frame.getlocal(2)._le(
					frame.getlocal(0).__getattr__("minError"));
		}
		frame.f_lasti = -1;
		return stop;
	}

	public PyCode getMain() {
		return f$0;
	}

	/**
	 * Runs the module body as a script after the constructor has built the code objects.
	 */
	public static void main(String[] args) throws Exception {
		Py.runMain(new MinValidationErrorStopCondition$py(
				"meldavio/mlp/training/MinValidationErrorStopCondition$py"), args);
	}

	// Dispatches to the compiled code body registered under the given index.
	public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
		// Indices 0 to 3 match those given to Py.newCode in the constructor; any other index
		// yields a Java null.
		switch (index) {
		case 0:
			return f$0(frame);
		case 1:
			return MinValidationErrorStopCondition$1(frame);
		case 2:
			return __init__$2(frame);
		case 3:
			return mustStop$3(frame);
		default:
			return null;
		}
	}
}
