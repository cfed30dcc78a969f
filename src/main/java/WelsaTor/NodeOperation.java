/*
 * Tree node for an Operation; toString reads the operation's current name rather than the name
 * stored when the node was built.
 */
package WelsaTor;

import jmct.Operation;

public class NodeOperation extends NodeComposant {

    Operation operation;

    public NodeOperation(Operation operation) {
        super(operation.getNom());
        this.operation = operation;
    }

    @Override
    public String toString() {
        return operation.getNom();
    }

    public Operation getOperation() {
        return operation;
    }
}
