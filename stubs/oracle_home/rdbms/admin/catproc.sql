-- stand-in home: the dictionary script catproc.sql (the database stand-in keeps its own dictionary rows); it creates the
-- monitoring account of the management agent, locked until a creation gives it a password
create user DBSNMP identified by dbsnmp default tablespace SYSAUX account lock password expire;
