/*
 * Builds a project-list source by handing new primary and secondary sources to Stats.combine,
 * creating both again on every call.
 */
package provider;

import primary.PrimaryFactory;
import projectlist.ProjectListSource;
import project.Stats;
import secondary.SecondaryFactory;

public class ProviderFactory {

    public static ProjectListSource create() {
        return Stats.combine(PrimaryFactory.create(), SecondaryFactory.create());
    }

}
