/*
 * Builds a CreatedInstance from an execution context and class, or a SecondaryInstance from a
 * secondary context.
 */
package adapter;

import creation.CreatedInstance;

import execution.ExecutionContext;

import secondary.SecondaryContext;
import secondary.SecondaryInstance;

public interface AdapterFactory {
    CreatedInstance create(ExecutionContext execCtx, Class<?> cls);

    SecondaryInstance createOther(SecondaryContext execCtx, Class<?> cls);
}
