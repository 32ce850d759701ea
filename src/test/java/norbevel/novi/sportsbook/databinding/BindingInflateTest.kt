/*
 * Finds every ViewBinding class compiled under the test's class root and inflates each one into a
 * FrameLayout inside a Robolectric activity themed with AppTheme. Inflating through the generated
 * binding runs both the layout inflation and the binding's view lookups, so a missing id or a view
 * of the wrong type throws. For each class, reflection picks the widest static inflate it has. A
 * FragmentFactory hands plain fragments to the fragment tags in layouts, so only androidx
 * fragments run their own classes.
 */
package norbevel.novi.sportsbook.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import norbevel.novi.sportsbook.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Inflates every view binding class in the build from its layout, so each layout holds the views,
 * ids and types that its binding (and a data binding's Impl) looks up.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    private fun bindingClasses(): List<Class<*>> {
        // The compiled classes folder, the root that norbevel/novi/sportsbook/R.class sits under.
        val rClass = File(javaClass.classLoader!!.getResource("norbevel/novi/sportsbook/R.class")!!.toURI())
        // Four parents up from R.class (sportsbook, novi, norbevel) is the root that holds the
        // package folders.
        val root = rClass.parentFile.parentFile.parentFile.parentFile
        return root.walkTopDown()
            .filter { it.isFile && it.name.endsWith("Binding.class") && it.parentFile.name == "databinding" }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filterNot { it.startsWith("androidx.") }
            .map { Class.forName(it) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            .sortedBy { it.name }
            .toList()
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create, so the theme attributes used in layouts resolve during
        // inflation.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()
        // Fragment hosts in the layouts (nav hosts) get plain fragments for the app's destinations.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("androidx.")) super.instantiate(classLoader, className) else Fragment()
        }
        val inflater = LayoutInflater.from(activity)
        val classes = bindingClasses()
        // Without this check an empty class list would let the test pass while checking nothing.
        assertTrue("no binding classes found", classes.isNotEmpty())
        for (cls in classes) {
            // A fresh parent for each binding keeps the layouts from piling up in one container.
            val parent = FrameLayout(activity)
            val binding = try {
                // View binding generates the three-argument inflate for ordinary layouts, while
                // <merge> layouts get only the two-argument form that needs a parent. The
                // one-argument form is tried last.
                val three = cls.methods.firstOrNull { m ->
                    m.name == "inflate" && Modifier.isStatic(m.modifiers) && m.parameterTypes.contentEquals(
                        arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    )
                }
                val two = cls.methods.firstOrNull { m ->
                    m.name == "inflate" && Modifier.isStatic(m.modifiers) &&
                        m.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java))
                }
                val one = cls.methods.firstOrNull { m ->
                    m.name == "inflate" && Modifier.isStatic(m.modifiers) &&
                        m.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java))
                }
                when {
                    // false takes layout params from the parent without attaching the view to it.
                    three != null -> three.invoke(null, inflater, parent, false)
                    two != null -> two.invoke(null, inflater, parent)
                    one != null -> one.invoke(null, inflater)
                    else -> fail("${cls.name} has no static inflate") as Nothing
                } as ViewBinding
            } catch (e: InvocationTargetException) {
                // Reflection wraps errors, so the cause is unwrapped to report the real inflation
                // or binding error.
                throw AssertionError("${cls.name} can't inflate or bind its layout: ${e.cause}", e.cause)
            }
            assertNotNull(cls.name, binding.root)
        }
    }
}
