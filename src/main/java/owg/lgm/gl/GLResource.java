/*
 * Base for GL objects that must be rebuilt when a context is lost or replaced. Each instance adds
 * a weak reference to one static registry when constructed, so initAll and uninitAll can reach
 * every live resource without keeping it from garbage collection. initAll makes two passes, so
 * resources with init order 0 are created before those with order 1. Entries whose referent has
 * been collected are removed during either walk. dispose removes the entry by the index saved at
 * construction, and a resource collected without dispose is reported as leaked.
 */
package owg.lgm.gl;

import com.jogamp.opengl.GL2ES1;

import java.lang.ref.WeakReference;

import owg.lgm.util.FixedIndexList;
import owg.util.autoname.AutoName;
import owg.util.observables.DisposableImpl;

public abstract class GLResource extends DisposableImpl
{
    /**
     * The index returned by add is kept in regIndex and later passed to removeIndex, so each entry
     * is addressed by that index.
     */
    protected static final FixedIndexList<WeakReference<GLResource>> registry = new FixedIndexList<WeakReference<GLResource>>();
    
    public static void initAll(GL2ES1 gl)
    {
        // Two passes: resources with init order 0 first, then those with init order 1
        for(int pass = 0; pass < 2; pass++) {
            // size() is read again on every iteration, so the bound follows any removal made
            // inside the loop.
            for(int i = 0; i < registry.size(); i++) {
                if(registry.containsIndex(i)) {
                    WeakReference<GLResource> ref = registry.get(i);
                    GLResource res = ref.get();
                    if(res != null) {
                        // Only orders 0 and 1 match a pass; a resource returning any other value
                        // is never initialized here.
                        if(res.getInitOrder() == pass) res.init(gl);
                    } else {
                        registry.removeIndex(i);
                        i -= 1; // Try again with this one
                    }
                }
            }
        }
    }
    
    /**
     * One pass in registration order with no init ordering; the gl argument is not used, because
     * each resource releases through the GL it stored in init.
     */
    public static void uninitAll(GL2ES1 gl)
    {
        for(int i = 0; i < registry.size(); i++) {
            if(registry.containsIndex(i)) {
                WeakReference<GLResource> ref = registry.get(i);
                if(ref != null) {
                    GLResource res = ref.get();
                    if(res != null) res.uninit();
                    else {
                        registry.removeIndex(i);
                        i -= 1; // Try again with this one
                    }
                }
            }
        }
    }
    
    
    protected final int regIndex;
    
    protected String name;
    
    public GLResource(String name)
    {
        this.name = name;
        // Registration happens before subclass constructors run their own bodies; RenderBuffer,
        // Tex2D and IndexBufferObject then call init themselves.
        regIndex = registry.add(new WeakReference<GLResource>(this));
    }
    
    public GLResource()
    {
        name = AutoName.create(getClass());
        regIndex = registry.add(new WeakReference<GLResource>(this));
    }
    
    @Override
    public void dispose()
    {
        super.dispose();
        // Only the registry entry is removed here; BufferObject and Tex2D release their GL object
        // by calling uninit after this.
        registry.removeIndex(regIndex);
    }
    
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    
    @Override
    public String toString()
    {
        return getClass().getSimpleName()+": "+name;
    }
    
    public abstract int getInitOrder();
    public abstract void init(GL2ES1 gl);
    public abstract void uninit();
    
    @Override
    protected void finalize()
    {
        // Runs when the collector reclaims an undisposed resource; it only logs the leak and does
        // not release the GL object.
        if(!isDisposed()) System.err.println("Leaked "+toString());
    }
}
