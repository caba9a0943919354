# Trains a 2-3-1 multilayer perceptron on XOR and prints its answers. Run from the repository root:
#   java -cp "meldavio/target/classes:meldavio/target/lib/*" org.python.util.jython examples/xor.py
import random
from meldavio.mlp.Network import Network
from meldavio.mlp.Pattern import Pattern
from meldavio.mlp.layer import SigmoidInputLayer, SigmoidLayer, SigmoidOutputLayer
from meldavio.mlp.training import MinErrorStopCondition, MaxIterationsStopCondition
from meldavio.mlp.training.backprop import BackpropagationTrainer
from meldavio.mlp.monitoring import VerboseMonitor

random.seed(1)
net = Network([SigmoidInputLayer(2), SigmoidLayer(3), SigmoidOutputLayer(1)])
patterns = [Pattern((0.0, 0.0), (0.0,)), Pattern((0.0, 1.0), (1.0,)),
            Pattern((1.0, 0.0), (1.0,)), Pattern((1.0, 1.0), (0.0,))]

# learning rate 0.5, momentum 0.5, no batch, shuffled patterns; a report every 500 epochs
trainer = BackpropagationTrainer(net, VerboseMonitor(cycles=500), 0.5, 0.5, False, True)
trainer.addStopCondition(MinErrorStopCondition(0.01))
trainer.addStopCondition(MaxIterationsStopCondition(10000))
info = trainer.train(patterns)

print 'Stopped after %d epochs, error %.5f' % (info.getIterationNumber(), info.getError())
for p in patterns:
    print '%s -> %.3f' % (p.getInput(), net.classify(p.getInput())[0])
