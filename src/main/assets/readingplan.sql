-- Schema and sample days for ReadingPlanDBHelper (a few days per plan; later days have no rows).
-- A NULL Fromchapter means the whole book.
CREATE TABLE twoyearplan (Day INTEGER NOT NULL, Book INTEGER, Fromchapter INTEGER, Tochapter INTEGER);
CREATE TABLE chronologicalplan (Day INTEGER NOT NULL, Book INTEGER, Fromchapter INTEGER, Tochapter INTEGER);
CREATE TABLE historicalplan (Day INTEGER NOT NULL, Book INTEGER, Fromchapter INTEGER, Tochapter INTEGER);
CREATE TABLE fiftytwoweekplan (Day INTEGER NOT NULL, Book INTEGER, Fromchapter INTEGER, Tochapter INTEGER);
CREATE TABLE fivedayplan (Day INTEGER NOT NULL, Book INTEGER, Fromchapter INTEGER, Tochapter INTEGER);
INSERT INTO twoyearplan (Day, Book, Fromchapter, Tochapter) VALUES
 (1, 1, 1, 2), (1, 40, 1, 1),
 (2, 1, 3, 4), (2, 40, 2, 2),
 (3, 1, 5, 6), (3, 40, 3, 3),
 (4, 1, 7, 8),
 (5, 1, 9, 10), (5, 40, 4, 4),
 (6, 1, 11, 12),
 (7, 19, 1, 2),
 (8, 31, NULL, NULL);
INSERT INTO chronologicalplan (Day, Book, Fromchapter, Tochapter) VALUES
 (1, 1, 1, 3),
 (2, 1, 4, 7),
 (3, 1, 8, 11),
 (4, 18, 1, 5),
 (5, 18, 6, 10),
 (6, 1, 12, 15),
 (7, 1, 16, 19);
INSERT INTO historicalplan (Day, Book, Fromchapter, Tochapter) VALUES
 (1, 6, 1, 4),
 (2, 6, 5, 8),
 (3, 7, 1, 3),
 (4, 8, NULL, NULL),
 (5, 9, 1, 4),
 (6, 9, 5, 8);
INSERT INTO fiftytwoweekplan (Day, Book, Fromchapter, Tochapter) VALUES
 (1, 40, 1, 2),
 (2, 40, 3, 4),
 (3, 40, 5, 7),
 (4, 19, 1, 3),
 (5, 20, 1, 1),
 (6, 43, 1, 2),
 (7, 57, NULL, NULL);
INSERT INTO fivedayplan (Day, Book, Fromchapter, Tochapter) VALUES
 (1, 41, 1, 2), (1, 20, 1, 1),
 (2, 41, 3, 4),
 (3, 41, 5, 6),
 (4, 41, 7, 8),
 (5, 41, 9, 10);
