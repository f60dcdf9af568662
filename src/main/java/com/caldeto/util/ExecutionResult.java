/*
 * Carries the outcome of an operation as either a result or an error; the static factories result
 * and error each leave the other field null.
 */
package com.caldeto.util;

/**
 * Holds either a result or an error.
 */
public class ExecutionResult<R,E> {
    private final R result;
    private final E error;

    public ExecutionResult(R result, E error) {
        this.result = result;
        this.error = error;
    }

    /**
     * Success depends only on the result being non-null, so result(null) reads as a failure; both
     * getters throw IllegalStateException when their field is null, so check this first.
     */
    public boolean isSuccessful () {
        return result!=null;
    }

    public R getResult(){
        if (result == null) throw new IllegalStateException("there is no result");
        return result;
    }

    public E getError(){
        if (error == null) throw new IllegalStateException("there is no error");
        return error;
    }

    public static <R,E> ExecutionResult<R,E> result(R result){
         return new ExecutionResult<>(result, null);
    }

    public static <R,E> ExecutionResult<R,E> error(E error){
        return new ExecutionResult<>(null, error);
    }

}
