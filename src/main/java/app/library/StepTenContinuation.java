/*
 * n keeps the value it receives, marks state, and calls repository.loadTertiary again with this
 * object.
 */
package app.library;

public final class StepTenContinuation extends E6.c_2 {

    public final LibraryRepository repository;
    public int state;
    public Object result;

    public StepTenContinuation(LibraryRepository libraryRepository, E6.c_2 continuation) {
        super(continuation);
        this.repository = libraryRepository;
    }

    @Override
    public final Object n(Object value) {
        this.result = value;
        // Sets only the sign bit, so a state of 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadTertiary(this);
    }
}
