// Stand-in for ButterKnife 8's Unbinder (the ButterKnife 6.1.0 jar on the class path lacks it):
// implemented by every *_ViewBinding class; unbind() clears the bound fields.
package butterknife;

public interface Unbinder {
    void unbind();

    /** An Unbinder that has nothing to clear. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
