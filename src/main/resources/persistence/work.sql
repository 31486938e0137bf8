CREATE TABLE IF NOT EXISTS workspec (id TEXT PRIMARY KEY, state INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS Dependency (work_spec_id TEXT, prerequisite_id TEXT, PRIMARY KEY (work_spec_id, prerequisite_id));
CREATE TABLE IF NOT EXISTS Preference (`key` TEXT PRIMARY KEY, long_value INTEGER);
CREATE TABLE IF NOT EXISTS WorkProgress (work_spec_id TEXT PRIMARY KEY, progress BLOB);
CREATE TABLE IF NOT EXISTS WorkTag (tag TEXT, work_spec_id TEXT, PRIMARY KEY (tag, work_spec_id));
