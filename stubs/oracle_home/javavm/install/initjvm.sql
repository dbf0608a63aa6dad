-- stand-in home: the install script of Oracle JVM; it creates the option's schema account in the database stand-in
insert into dba_registry values ('JSERVER', 'JServer JAVA Virtual Machine', 'VALID', 1);
