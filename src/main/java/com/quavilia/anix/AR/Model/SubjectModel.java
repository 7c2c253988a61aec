/*
 * Holds one subject name, set once in the constructor and then only read; ArHomeActivity builds
 * one per entry of ar_subject_list.
 */
package com.quavilia.anix.AR.Model;

public class SubjectModel {
    private String subjectName;

    public SubjectModel(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
