/*
 * Exercises department create, read, update and delete on ShtermProvider against the server that
 * BastionTest starts, which every test class here extends. Each test first makes its own uniquely
 * named department under the tree root through create, then checks the outcome through
 * getDepartment or getDepartmentTree. Assertions look for a test's own names instead of exact
 * totals, so departments left by other tests do not disturb them. Failure paths are checked as
 * well: an unknown id on update, and a second delete of the same id.
 */
package com.bralelor.shterm;

import static com.bralelor.shterm.provider.ShtermProvider.createDepartment;
import static com.bralelor.shterm.provider.ShtermProvider.deleteDepartment;
import static com.bralelor.shterm.provider.ShtermProvider.getDepartment;
import static com.bralelor.shterm.provider.ShtermProvider.getDepartmentTree;
import static com.bralelor.shterm.provider.ShtermProvider.updateDepartment;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralelor.shterm.model.Department;
import com.bralelor.shterm.model.DepartmentTree;
import com.bralelor.shterm.model.Id;
import com.bralelor.shterm.model.request.DepartmentRequest;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DepartmentTest extends BastionTest {

    /**
     * Puts the new department under the root by reading the root id from getDepartmentTree first,
     * then returns the id that createDepartment yields.
     */
    static Integer create(String name) throws Exception {
        DepartmentRequest request = new DepartmentRequest();
        request.setName(name);
        Id parent = new Id();
        parent.setId(getDepartmentTree(ENV).getId());
        request.setParent(parent);
        return createDepartment(ENV, request);
    }

    @Test
    void listsDepartments() throws Exception {
        create("listed");
        List<String> names = getDepartment().stream().map(Department::getName).collect(Collectors.toList());
        assertTrue(names.contains("headquarters") && names.contains("listed"));
        // The overload without ENV must list as many departments as the overload given ENV
        // explicitly.
        assertEquals(names.size(), getDepartment(ENV).size());
    }

    @Test
    void getsOneDepartment() throws Exception {
        Integer id = create("one");
        assertEquals("one", getDepartment(ENV, id).getName());
    }

    @Test
    void getsTheTree() throws Exception {
        create("branch");
        DepartmentTree tree = getDepartmentTree(ENV);
        assertEquals("headquarters", tree.getName());
        assertTrue(tree.getChildren().stream().anyMatch(child -> "branch".equals(child.getName())));
    }

    @Test
    void createsADepartment() throws Exception {
        Department created = getDepartment(ENV, create("created"));
        assertEquals("created", created.getName());
        // The parent stored on the new department must be the same root id that create used.
        assertEquals(getDepartmentTree(ENV).getId(), created.getParent().getId());
    }

    @Test
    void updatesADepartment() throws Exception {
        Integer id = create("before");
        DepartmentRequest request = new DepartmentRequest();
        request.setName("after");
        updateDepartment(ENV, id, request);
        assertEquals("after", getDepartment(ENV, id).getName());
        // The id -1 names no department, so the update call is expected to throw.
        assertThrows(Exception.class, () -> updateDepartment(ENV, -1, request));
    }

    @Test
    void deletesADepartment() throws Exception {
        Integer id = create("deleted");
        deleteDepartment(ENV, id);
        // Reading back a deleted id gives an object whose id is null rather than an exception,
        // while a second delete of that id must throw.
        assertNull(getDepartment(ENV, id).getId());
        assertThrows(Exception.class, () -> deleteDepartment(ENV, id));
    }
}
